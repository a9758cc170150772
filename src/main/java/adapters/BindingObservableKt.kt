package adapters

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

import callbacks.Consumer

fun ObservableBoolean.observeProperty(consumer: Consumer<Boolean>){
    addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // The consumer receives get() on every property change, whatever propertyId changed.
            consumer.accept(get())
        }
    })
}
