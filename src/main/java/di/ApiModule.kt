package di

import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService
import com.gallaza.gallazaSdk.networking.domain.utils.factories.RetrofitFactoryKotlin

/** Builds the backend's Retrofit service from the settings of the current run. */
class ApiProvider {
    fun createApiService(): APIService = RetrofitFactoryKotlin.makeRetrofitService(GallazaController.getInstance().settings)
}

object ApiModule {
    @JvmStatic
    val apiProvider: ApiProvider = ApiProvider()
}
