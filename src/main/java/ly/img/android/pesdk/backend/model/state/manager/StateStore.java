/*
 * Parcelable store that reports its product and hands out state observables keyed by Kotlin class
 * and settings keyed by Java class.
 */
package ly.img.android.pesdk.backend.model.state.manager;

import android.os.Parcelable;

import kotlin.reflect.KClass;

import ly.img.android.IMGLYProduct;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface StateStore extends Parcelable {

    @NotNull IMGLYProduct getProduct();

    @NotNull StateObservable get(@Nullable KClass stateKClass);

    @NotNull <StateClass extends Settings<?>> StateClass getSettings(@Nullable Class<StateClass> stateClass);
}
