package app.core.di.support

import androidx.fragment.app.Fragment

/** The fragment's component from [ComponentFactory], as the type the caller injects from. */
@Suppress("UNCHECKED_CAST")
fun <T> Fragment.createFragmentComponent(): T = ComponentFactory.createFragmentComponent(this) as T
