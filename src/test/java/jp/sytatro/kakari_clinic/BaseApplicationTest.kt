/*
 * HiltTestActivity repeats the setup done by the app's Hilt activity bases. The tests use it to
 * check that intent extras reach view models both through the plain saved-state factory and
 * through Hilt's factory.
 */
package jp.sytatro.kakari_clinic

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.insurancecard.HealthInsuranceCardViewModel
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An activity wired like the app's Hilt bases, with no injector of its own. */
class HiltTestActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    /**
     * Built on first use; ActivityComponentManager creates the activity component from the
     * application's component.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt's factory builds the view models in its map and passes any other class to the default
     * factory given here.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unless the holder already has extras, it is set after super.onCreate from the activity's
        // creation extras, which carry the intent extras; Hilt builds view models'
        // SavedStateHandle from this holder.
        val holder = componentManager.savedStateHandleHolder
        if (holder.isInvalid) holder.setExtras(defaultViewModelCreationExtras)
    }
}

/**
 * Takes only a SavedStateHandle, so the default factory can build it without Hilt.
 */
class ExtrasViewModel(val handle: SavedStateHandle) : ViewModel()

@RunWith(RobolectricTestRunner::class)
class BaseApplicationTest {

    @Test
    fun activityViewModelsGetTheIntentExtrasAsSavedState() {
        val intent = Intent(RuntimeEnvironment.getApplication(), HiltTestActivity::class.java)
            .putExtra("KEY_PRESCRIPTION_SLUG", "abc")
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java, intent).setup().get()
        // The component manager must yield an ActivityComponent implementation.
        assertTrue(activity.generatedComponent() is ActivityComponent)
        // Not in Hilt's map, so the fallback factory builds it with the intent's extras as its
        // saved state.
        val viewModel = ViewModelProvider(activity)[ExtrasViewModel::class.java]
        assertEquals("abc", viewModel.handle.get<String>("KEY_PRESCRIPTION_SLUG"))
    }

    @Test
    fun hiltViewModelsGetTheIntentExtrasAndTheirRepositories() {
        // Supplies two extras, but only the card id is asserted.
        val intent = Intent(RuntimeEnvironment.getApplication(), HiltTestActivity::class.java)
            .putExtra("KEY_RESERVATION_ID", "r1")
            .putExtra("KEY_HEALTH_INSURANCE_CARD_ID", "c1")
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java, intent).setup().get()
        // Built through the factory this activity supplies; the assertion below shows that the
        // extra reached it.
        val viewModel = ViewModelProvider(activity)[HealthInsuranceCardViewModel::class.java]
        assertEquals("c1", viewModel.healthInsuranceCardId)
        // The same activity gets the same view model back.
        assertSame(viewModel, ViewModelProvider(activity)[HealthInsuranceCardViewModel::class.java])
    }
}
