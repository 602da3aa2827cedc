// Stand-in (not the vendor's code) for ViewModelAssistedFactory of androidx.hilt:hilt-lifecycle-viewmodel
// 1.0.0-alpha, which no reachable registry serves. The checked-in *_AssistedFactory classes
// implement it, and ViewModelFactoryModules builds ViewModels through it.
package androidx.hilt.lifecycle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public interface ViewModelAssistedFactory<T extends ViewModel> {
    T create(SavedStateHandle handle);
}
