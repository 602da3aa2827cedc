// Part of the stand-in (not the vendor's code) for androidx.hilt:hilt-lifecycle-viewmodel 1.0.0-alpha:
// the default ViewModel factory of a Hilt activity or fragment. A ViewModel whose class name is a
// @StringKey in the ViewModelAssistedFactory map is built by its assisted factory with a
// SavedStateHandle.
package androidx.hilt.lifecycle;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

import javax.inject.Provider;

final class AssistedViewModelFactory implements ViewModelProvider.Factory {

    private final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories;
    private final AbstractSavedStateViewModelFactory assistedFactory;

    AssistedViewModelFactory(SavedStateRegistryOwner owner, Bundle defaultArgs,
            Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
        this.viewModelFactories = viewModelFactories;
        this.assistedFactory = new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            @NonNull
            @Override
            protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass,
                    @NonNull SavedStateHandle handle) {
                // A class name missing from the map gives a null provider and a
                // NullPointerException here; the library's HiltViewModelFactory hands such classes
                // to a delegate SavedStateViewModelFactory instead.
                Provider<ViewModelAssistedFactory<? extends ViewModel>> provider =
                        AssistedViewModelFactory.this.viewModelFactories.get(modelClass.getName());
                @SuppressWarnings("unchecked")
                T viewModel = (T) provider.get().create(handle);
                return viewModel;
            }
        };
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return assistedFactory.create(modelClass);
    }
}
