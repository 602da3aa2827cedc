// Stand-in (not the vendor's code) for ViewModelFactoryModules of androidx.hilt:hilt-lifecycle-viewmodel
// 1.0.0-alpha, which no reachable registry serves. App_HiltComponents installs ActivityModule in
// ActivityC and FragmentModule in FragmentC. Each contributes the one default ViewModel factory that
// hilt-android's DefaultViewModelFactories hands to Hilt activities and fragments.
package androidx.hilt.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.DefaultActivityViewModelFactory;
import dagger.hilt.android.internal.lifecycle.DefaultFragmentViewModelFactory;
import dagger.multibindings.IntoSet;

public final class ViewModelFactoryModules {

    private ViewModelFactoryModules() {
    }

    @Module
    public abstract static class ActivityModule {
        private ActivityModule() {
        }

        @Provides
        @IntoSet
        @DefaultActivityViewModelFactory
        public static ViewModelProvider.Factory provideFactory(Activity activity,
                Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
            ComponentActivity owner = (ComponentActivity) activity;
            Bundle defaultArgs = owner.getIntent() != null ? owner.getIntent().getExtras() : null;
            // The library also passes a SavedStateViewModelFactory built from the Application as
            // fallback; this factory has none, so it can make only ViewModels in the map.
            return new AssistedViewModelFactory(owner, defaultArgs, viewModelFactories);
        }
    }

    @Module
    public abstract static class FragmentModule {
        private FragmentModule() {
        }

        @Provides
        @IntoSet
        @DefaultFragmentViewModelFactory
        public static ViewModelProvider.Factory provideFactory(Fragment fragment,
                Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
            return new AssistedViewModelFactory(fragment, fragment.getArguments(), viewModelFactories);
        }
    }
}
