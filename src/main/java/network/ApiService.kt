package network

/** A service that API calls are made through (HttpRequestFactory). */
internal interface ApiService
