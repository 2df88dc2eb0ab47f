/*
 * Serializable Gson model holding a nullable price title from price_title.
 */
package com.peltelin.driver.order_serving.carpool.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PriceInfo(@SerializedName("price_title") val priceTitle: String?): Serializable {
}
