/*
 * Stand-in for Unity Mediation's SDK, which no registry serves. It holds only the members that the app
 * calls; with no ad network behind it, initialising keeps the configuration and nothing more.
 */
package com.unity3d.mediation

object UnityMediation {

    // The configuration of the last initialisation; null before any
    var configuration: InitializationConfiguration? = null
        private set

    fun initialize(configuration: InitializationConfiguration) {
        this.configuration = configuration
    }
}

class InitializationConfiguration private constructor(val gameId: String?) {

    class Builder {
        private var gameId: String? = null

        fun setGameId(gameId: String): Builder = apply { this.gameId = gameId }

        fun build(): InitializationConfiguration = InitializationConfiguration(gameId)
    }

    companion object {
        fun builder(): Builder = Builder()
    }
}
