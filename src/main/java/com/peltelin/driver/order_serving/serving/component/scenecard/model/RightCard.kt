package com.peltelin.driver.order_serving.serving.component.scenecard.model

import java.io.Serializable

/** The scene card shown at the right of the serving page, handed whole to the card view. */
class RightCard : Serializable
