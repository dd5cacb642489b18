/*
 * A view model that exposes its repository and nothing more than that.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import repository.ReOrderRepository

class ReOrderViewModel(val repository: ReOrderRepository) : ViewModel()
