package com.vajro.model

/**
 * The app's settings, set by the app at its start: the API server's address (no trailing slash)
 * and the app's id on it.
 */
object AppBuildConfig {
    /**
     * Reading this before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var BASE_API_URL: String
    lateinit var APP_ID: String
}
