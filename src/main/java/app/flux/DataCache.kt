package app.flux

/**
 * The session's in-memory cache of API data; the logout use case holds it.
 */
class DataCache
