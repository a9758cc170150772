/*
 * Dagger module that binds the Application as the Context and builds the Repository from that
 * context; both are Reusable, so Dagger may cache instances.
 */
package app.module

import android.app.Application
import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.Reusable
import v6.Repository

@Module
class AppModule {
    @Provides
    @Reusable
    fun provideContext(application: Application): Context {
        return application
    }
    @Provides
    @Reusable
    fun provideRepository(appContext: Context): Repository {
        return Repository.invoke(appContext)
    }
}
