/*
 * Combines status, detailed-error and result contracts into one response type.
 */
package jp.telrelia.app.api

interface ApiResponseWithErrorDetailInterface<ErrorDetail, ResultDetail> :
    ApiResponseStatusInterface,
    ApiResponseErrorWithDetailInterface<ErrorDetail>,
    ApiResponseResultInterface<ResultDetail>
