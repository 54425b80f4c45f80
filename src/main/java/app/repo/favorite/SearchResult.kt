package app.repo.favorite

/** A search answer as its holder hands it on: the value the search produced. */
class SearchResult(val value: Any?)
