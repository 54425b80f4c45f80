/*
 * Loads by passing each request to the supplied function and returning whatever it produces,
 * keeping no state.
 */
package app.datasource

import app.datasource.core.DataSource
import app.datasource.core.LoadRequest
import java.io.IOException

class ProducedDataSource<T>(val produceNewData: (LoadRequest) -> T) : DataSource<T> {

    @Throws(IOException::class)
    override fun load(request: LoadRequest): T {
        return produceNewData.invoke(request)
    }

}
