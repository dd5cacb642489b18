/*
 * A view model that only exposes the repository it was built with.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import repository.RewardsRepository

class RewardsViewModel(val repository: RewardsRepository) : ViewModel()
