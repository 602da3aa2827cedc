/*
 * Holds the installed-app list shared by the apps screens. loadApplications reads apps on the IO
 * dispatcher, maps each to an adapter item and posts the list; cleanModel resets it to null, and
 * deleteApplication only removes one entry from the held list.
 */
package com.dralafen.cleaner.junk.remove.ui.features.main.apps

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dralafen.cleaner.junk.remove.data.repositories.ApplicationsRepository
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppsViewModel(
  private val applicationsRepository: ApplicationsRepository,
  private val resourceRepository: ResourceRepository
) : ViewModel() {

  private val _applications = MutableLiveData<List<AppsAdapter.Item>>()
  val applications: LiveData<List<AppsAdapter.Item>> get() = _applications

  fun loadApplications() {
    viewModelScope.launch(Dispatchers.IO) {
      val applications = applicationsRepository.getInstalledApplications()

      // postValue is used because this runs off the main thread, so observers receive the list
      // later on the main thread.
      _applications.postValue(
        applications.map { app ->
          AppsAdapter.Item.fromApplicationEntity(app, resourceRepository)
        }
      )
    }
  }

  fun cleanModel() {
    _applications.postValue(null)
  }

  /**
   * Opens the system's uninstall screen for packageName.
   */
  fun uninstallApplication(packageName: String) =
    applicationsRepository.deleteApplication(packageName)

  fun deleteApplication(packageName: String) {
    // Drops items whose id equals packageName; if no list is held, the value stays null.
    _applications.postValue(
      applications.value?.filter { it.id != packageName }
    )
  }
}
