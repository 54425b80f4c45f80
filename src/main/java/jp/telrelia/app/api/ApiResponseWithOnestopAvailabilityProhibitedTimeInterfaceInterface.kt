/*
 * Composes a response contract from status, plain error and a result typed with an
 * OnestopAvailabilityProhibitedTime parameter.
 */
package jp.telrelia.app.api

interface ApiResponseWithOnestopAvailabilityProhibitedTimeInterfaceInterface<Detail, OnestopAvailabilityProhibitedTime> :
    jp.telrelia.app.api.ApiResponseStatusInterface,
    jp.telrelia.app.api.ApiResponseErrorInterface,
    jp.telrelia.app.api.ApiResponseResultWithOnestopAvailabilityProhibitedTimeInterface<Detail, OnestopAvailabilityProhibitedTime>
