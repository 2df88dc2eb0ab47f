/*
 * The annotation is kept at runtime because the loader reads it by reflection. An empty value
 * matches any service interface, and an omitted alias is the empty string.
 */
package com.didichuxing.foundation.spi.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an implementation of the {@code value} interfaces, found by
 * {@link com.didichuxing.foundation.spi.ServiceLoader} under {@code alias}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ServiceProvider {
    Class<?>[] value() default {};

    String alias() default "";
}
