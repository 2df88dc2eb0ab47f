/*
 * For each resource file, get reads the class names line by line, dropping # comments and blank
 * lines. It loads each class without initializing it and returns the first class, across all
 * files, that implements the service and carries the requested alias. Classes that cannot be found
 * or don't implement the service are passed over. Each call rereads the files; only the instances
 * are kept.
 */
package com.didichuxing.foundation.spi;

import com.didichuxing.foundation.spi.annotation.ServiceProvider;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Finds the implementation of a service interface registered under an alias. The candidates are
 * the classes named in the resource files {@code META-INF/services/<interface name>}; a candidate
 * answers to the alias of its {@link ServiceProvider}. Each class is instantiated once.
 */
public final class ServiceLoader<S> {
    /**
     * The map is shared by every service and alias. The ConcurrentHashMap's atomic computeIfAbsent
     * keeps concurrent gets from building two instances of one class.
     */
    private static final Map<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

    private final Class<S> service;
    private final String alias;

    private ServiceLoader(Class<S> service, String alias) {
        this.service = service;
        this.alias = alias;
    }

    public static <S> ServiceLoader<S> load(Class<S> service, String alias) {
        return new ServiceLoader<>(service, alias);
    }

    /** The implementation registered under the alias, or null when there is none. */
    public S get() {
        ClassLoader loader = service.getClassLoader();
        try {
            Enumeration<URL> files = loader.getResources("META-INF/services/" + service.getName());
            while (files.hasMoreElements()) {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8))) {
                    for (String line; (line = in.readLine()) != null; ) {
                        // Example: the line " com.x.Impl # main" becomes "com.x.Impl", and a line
                        // holding only a comment becomes empty and is skipped.
                        String name = line.replaceAll("#.*", "").trim();
                        Class<?> candidate = name.isEmpty() ? null : find(name, loader);
                        if (candidate != null && service.isAssignableFrom(candidate) && alias.equals(aliasOf(candidate))) {
                            return service.cast(INSTANCES.computeIfAbsent(candidate, ServiceLoader::create));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the providers of " + service.getName(), e);
        }
        return null;
    }

    private String aliasOf(Class<?> candidate) {
        ServiceProvider provider = candidate.getAnnotation(ServiceProvider.class);
        // An empty value list accepts the provider for any service; otherwise the list must
        // contain this service. An unannotated or non-matching class yields null, and null never
        // equals the alias, not even the default "".
        if (provider != null && (provider.value().length == 0 || Arrays.asList(provider.value()).contains(service))) {
            return provider.alias();
        }
        return null;
    }

    private static Class<?> find(String name, ClassLoader loader) {
        try {
            // initialize false means a rejected candidate never runs its static initializer here.
            return Class.forName(name, false, loader);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static Object create(Class<?> type) {
        try {
            // This needs an accessible no-argument constructor. Any reflective failure, including
            // an exception thrown by the constructor, becomes IllegalStateException.
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + type.getName(), e);
        }
    }
}
