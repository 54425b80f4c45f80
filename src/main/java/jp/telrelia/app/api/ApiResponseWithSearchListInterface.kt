/*
 * Composes a response contract from status, plain error and a result typed with a search list.
 */
package jp.telrelia.app.api

interface ApiResponseWithSearchListInterface<Detail, SearchList> :
    jp.telrelia.app.api.ApiResponseStatusInterface,
    jp.telrelia.app.api.ApiResponseErrorInterface,
    jp.telrelia.app.api.ApiResponseResultWithSearchListInterface<Detail, SearchList>
