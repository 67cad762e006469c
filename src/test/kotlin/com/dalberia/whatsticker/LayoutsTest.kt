/*
 * Inflates every layout that has a source XML under src/main/res/layout, under AppTheme and into a
 * FrameLayout parent. For data-binding layouts, it walks the Binding class chain by reflection and
 * checks that each View or nested binding field got a view. Failures are collected rather than
 * thrown, so one run reports every broken layout, and they are asserted together at the end.
 * Fresco and the subscription state are set up once, before any inflation.
 */
package com.dalberia.whatsticker

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.dalberia.whatsticker.core.utility.UserSubStatus
import com.facebook.drawee.backends.pipeline.Fresco
import org.robolectric.Robolectric
import java.io.File
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Modifier

/** Every layout inflates under the app theme, and each Binding class finds every view it holds. */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    @Test
    fun everyLayoutInflatesAndBindsAllItsViews() {
        val app = RuntimeEnvironment.getApplication()
        Fresco.initialize(app)
        UserSubStatus.getInstance().loadSubStats(app)
        val context = Robolectric.buildActivity(AppCompatActivity::class.java).create().get().apply { setTheme(R.style.AppTheme) }
        val inflater = LayoutInflater.from(context)
        val failures = mutableListOf<String>()
        for (field in R.layout::class.java.fields) {
            val name = field.name
            val file = File("src/main/res/layout/$name.xml")
            // R.layout also lists layouts merged in from libraries; only those with a source file
            // in this module are checked.
            if (!file.exists()) continue
            // A merge root has no view of its own, so such a layout must be attached to the parent
            // while it inflates.
            val merge = file.readText().contains("<merge")
            val id = field.getInt(null)
            try {
                val parent = FrameLayout(context)
                val binding: ViewDataBinding? = DataBindingUtil.inflate(inflater, id, parent, merge)
                // DataBindingUtil gives null for a layout without a layout root; such a layout is
                // still checked by a plain inflate.
                if (binding == null) {
                    assertNotNull(inflater.inflate(id, parent, merge))
                    continue
                }
                var cls: Class<*>? = binding.javaClass
                // Climbs from the generated Impl class through its Binding base, where the view
                // fields are declared, and stops before ViewDataBinding's own fields.
                while (cls != null && cls != ViewDataBinding::class.java) {
                    for (f in cls.declaredFields) {
                        if (Modifier.isStatic(f.modifiers)) continue
                        // Only fields of View or nested binding type must be set; binding
                        // variables may stay null.
                        if (!View::class.java.isAssignableFrom(f.type) && !ViewDataBinding::class.java.isAssignableFrom(f.type)) continue
                        f.isAccessible = true
                        if (f.get(binding) == null) failures += "$name: ${cls.simpleName}.${f.name} is null"
                    }
                    cls = cls.superclass
                }
            } catch (e: Throwable) {
                // Keeps the first message line only, so the report has one line per failing
                // layout.
                failures += "$name: ${e.javaClass.simpleName}: ${e.message?.lineSequence()?.firstOrNull()}"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
