/*
 * Holds the repository it was given and adds no behaviour of its own.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import repository.ProductReviewRepository

class ProductReviewViewModel(val repository: ProductReviewRepository) : ViewModel()
