/*
 * A view model that only exposes the repository it was built with.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import repository.MyOrdersRepository

class MyOrdersViewModel(val repository: MyOrdersRepository) : ViewModel()
