/*
 * Reads src/main/java at test time, turns each matching file into a class name by its path, and
 * loads those classes without initialising them; classes absent from the build are skipped. It
 * then checks the generated Hilt components: each component must implement its injectors, the view
 * model keys must match the factory map, and every singleton Provider field must build.
 */
package jp.sytatro.kakari_clinic

import android.app.Application
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import java.io.File
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Checks the hand-kept Hilt glue against the sources in the build: every compiled per-screen
 * injector is implemented by its component, and every compiled view model that the default
 * factory cannot build (it takes more than a SavedStateHandle or the Application) is in the
 * activity component's view model keys and map.
 */
@RunWith(RobolectricTestRunner::class)
class HiltGraphTest {
    /**
     * A relative path, so tests must run with the module directory as the working directory.
     */
    private val sources = File("src/main/java")

    /**
     * Assumes the package matches the folder: src/main/java/viewer/PdfUrlViewComponent.java gives
     * viewer.PdfUrlViewComponent.
     */
    private fun fqn(file: File, name: String): String =
        file.parentFile.relativeTo(sources).path.replace(File.separatorChar, '.') + "." + name

    private fun load(name: String): Class<*>? =
        try {
            // false loads the class without running its static initialisers.
            Class.forName(name, false, javaClass.classLoader)
        } catch (e: ClassNotFoundException) {
            null // left out of the build (build/excluded.txt)
        } catch (e: LinkageError) {
            // A class whose dependencies fail to load is treated as absent as well.
            null
        }

    /**
     * A plain text match, so an annotation written another way, fully qualified for instance, is
     * not found.
     */
    private fun injectors(installIn: String): List<Class<*>> =
        sources.walk()
            .filter { it.isFile && it.extension == "java" }
            .filter { it.readText().let { t -> "@GeneratedEntryPoint" in t && "@InstallIn($installIn.class)" in t } }
            .mapNotNull { load(fqn(it, it.nameWithoutExtension)) }
            .toList()

    @Test
    fun componentsImplementEveryCompiledInjector() {
        val missing = mutableListOf<String>()
        // Pairs each @InstallIn name with the generated component class that must implement those
        // injectors.
        for ((installIn, component) in listOf(
            "ActivityComponent" to BaseApplication_HiltComponents.ActivityC::class.java,
            "ServiceComponent" to BaseApplication_HiltComponents.ServiceC::class.java,
            "SingletonComponent" to BaseApplication_HiltComponents.SingletonC::class.java,
        )) {
            // Keeps only the injectors that the component class does not implement.
            injectors(installIn).filterNot { it.isAssignableFrom(component) }
                .forEach { missing += "${component.simpleName} lacks ${it.name}" }
        }
        // Compared with an empty list so that a failure prints every missing pair.
        assertEquals(emptyList<String>(), missing)
    }

    @Test
    fun everyCompiledViewModelWithDependenciesIsInTheMap() {
        val intent = Intent(RuntimeEnvironment.getApplication(), HiltTestActivity::class.java)
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java, intent).setup().get()
        // The test activity's component is the generated ActivityC, which also implements Hilt's
        // view model creator entry point.
        val creator = activity.generatedComponent() as HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
        val keys = creator.viewModelKeys.keys
        // A throwaway view model component with an empty handle, built only to read its factory
        // map.
        val viewModelComponent = creator.viewModelComponentBuilder
            .savedStateHandle(SavedStateHandle())
            .viewModelLifecycle(RetainedLifecycleImpl())
            .build()
        val map = EntryPoints.get(viewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java)
            .hiltViewModelMap
        // Every key must have a factory in the map, and no factory may lack a key.
        assertEquals(keys, map.keys)

        // Matches declarations that start a line, after optional annotations and at most one open
        // or internal: "@HiltViewModel\nclass PrescriptionSendViewModel @Inject constructor("
        // yields PrescriptionSendViewModel. Indented, private, abstract and data classes are not
        // matched.
        val classDecl = Regex("""^(?:@\w+\s+)*(?:open |internal )?class (\w+)""", RegexOption.MULTILINE)
        // Keeps concrete ViewModel subclasses that have no constructor made only of
        // SavedStateHandle and Application parameters. A no-argument constructor counts as such,
        // since all() holds on an empty list; PrescriptionSendViewModel, which also takes a
        // repository, is kept.
        val needed = sources.walk()
            .filter { it.isFile && it.extension == "kt" }
            .flatMap { f -> classDecl.findAll(f.readText()).map { fqn(f, it.groupValues[1]) } }
            .mapNotNull { load(it) }
            .filter { ViewModel::class.java.isAssignableFrom(it) && !Modifier.isAbstract(it.modifiers) }
            .filter { vm ->
                vm.constructors.none { c ->
                    c.parameterTypes.all { it == SavedStateHandle::class.java || Application::class.java.isAssignableFrom(it) }
                }
            }
            .toList()
        val missing = needed.filterNot { it in keys }.map { it.name }
        // Lists every needed view model whose class is not a key.
        assertTrue("view models missing from the Hilt map: $missing", missing.isEmpty())
    }

    @Test
    fun everySingletonBindingBuilds() {
        // The application's singleton component.
        val component = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent()
        val failures = mutableListOf<String>()
        var count = 0
        for (field in component.javaClass.declaredFields) {
            // Only fields declared exactly as Provider are tried; fields of any other type are
            // passed over.
            if (field.type != javax.inject.Provider::class.java) continue
            field.isAccessible = true
            val provider = field.get(component) as javax.inject.Provider<*>
            try {
                // get() builds the binding and its dependencies; failures are collected so that
                // one run reports them all.
                val first = provider.get()
                count++
                if (first == null) failures += "${field.name} gave null"
            } catch (e: Throwable) {
                failures += "${field.name}: $e"
            }
        }
        assertEquals(emptyList<String>(), failures)
        // Guards against a run that tried nothing, which would otherwise pass with no failures.
        assertTrue(count > 0)
    }
}

