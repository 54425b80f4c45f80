/*
 * Gives access to the news id carried in the error detail of a mark-read reply.
 */
package jp.telrelia.app.api.news

interface NewsReadErrorResponseInterface {
    val newsId:Int
}
