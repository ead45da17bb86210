/*
 * Configures and opens a picker screen from an activity. Builder collects the options, and build()
 * passes them to Picker. show() then copies them onto the activity-scoped PickerViewModel,
 * subscribes the caller's observer to its done event, and swaps in a fresh PickerFragment under a
 * fixed tag. An anchor activity must be set first, by anchor() or show(activity); otherwise show()
 * only logs.
 */
package net.obrino.jiraconnectandroid.core.xmlUi.picker

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import io.reactivex.Single
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

class Picker(
   private val maxSelection: Int,
   private val selection: List<String>?,
   private val toolbarTitle: String?,
   private val toolbarTitleRes: Int?,
   private var observer: Observer<List<IPickable>>? = null,
   private var requestItemsAction: ((offset: Int, limit: Int, query: String) -> Single<List<IPickable>>)? = null,
   private var filter: ((IPickable, String) -> Boolean)?,
   private var pagingEnabled: Boolean = true
) {
   /**
    * Assigned only inside show() when an anchor is set, so reading it earlier throws
    * UninitializedPropertyAccessException.
    */
   lateinit var viewModel: PickerViewModel
   private var anchor: androidx.appcompat.app.AppCompatActivity? = null
   /**
    * Fixed tag used to find and replace any picker fragment already attached to the activity.
    */
   private val fragmentTag = "pickerFragmentTag"

   /**
    * Casts the activity to AppCompatActivity. If the cast throws, the message is logged and the
    * previous anchor stays. Returns this so calls can be chained.
    */
   fun anchor(activity: android.app.Activity): Picker {
      try {
         this.anchor = activity as androidx.appcompat.app.AppCompatActivity
      } catch (pe: Exception) {
         LogUtilities.log("Picker Exception: ", pe.message)
      }
      return this
   }

   fun show(activity: android.app.Activity) {
      anchor(activity)
      show()
   }

   fun show() {
      if(anchor == null ) LogUtilities.d("@" + (toolbarTitle ?: "") + "Picker Exception: Anchor activity is not specified")
      if(anchor != null ) {
         // ViewModelProviders scopes the model to the anchor activity, so repeated show() calls on
         // the same activity reuse one instance and overwrite its settings.
         viewModel = ViewModelProviders.of(anchor!!).get(PickerViewModel::class.java)
         viewModel.prepare()
         viewModel.itemsRequest = requestItemsAction
         viewModel.toolbarTitle = toolbarTitle
         viewModel.toolbarTitleRes = toolbarTitleRes

         viewModel.maxSelection = maxSelection
         viewModel.selection = selection
         viewModel.filter = filter
         viewModel.paginationEnabled = pagingEnabled

         // Adds a forever observer on doneLiveEvent. Whenever contentIfNotHandled yields non-null
         // content, that content is passed to the caller's observer.
         viewModel.doneLiveEvent.observeForever { it?.contentIfNotHandled?.let { observer?.onChanged(it) } }
      }
      try {
         val fragmentPicker = anchor
            ?.supportFragmentManager
            ?.findFragmentByTag(fragmentTag)

         // In one transaction, any fragment already under fragmentTag is removed and a new
         // PickerFragment is added, so the tag maps to a single picker.
         if(anchor != null) {
            anchor!!.supportFragmentManager
               ?.beginTransaction()
               ?.run { if(fragmentPicker != null) remove(fragmentPicker) else this }
               ?.add(PickerFragment(), fragmentTag)
               ?.commit()
         }

      } catch (e: Exception) {
         e.printStackTrace()
         LogUtilities.log("Picker Exception: ", e.message)
      }
   }

   /**
    * Defaults are maxSelection 0, no selection, titles or callbacks, and paging on. Each setter
    * returns the builder so calls can be chained.
    */
   data class Builder(
      private var maxSelection: Int = 0,
      private var selection: List<String>? = null,
      private var toolbarTitle: String? = null,
      private var toolbarTitleRes: Int? = null,
      private var observer: Observer<List<IPickable>>? = null,
      private var requestItemsAction: ((offset: Int, limit: Int, query : String) -> Single<List<IPickable>>)? = null,
      private var filter: ((IPickable, String) -> Boolean)? = null,
      private var pagingEnabled: Boolean = true) {

      fun maxSelection(maxSelection: Int) = apply { this.maxSelection = maxSelection }
      fun selection(selection: List<String>?) = apply { this.selection = selection }
      fun toolbarTitle(title : String?) = apply { this.toolbarTitle = title }
      /**
       * This overload takes a resource id and sets toolbarTitleRes, leaving the string title as it
       * was.
       */
      fun toolbarTitle(resId : Int?) = apply { this.toolbarTitleRes = resId }
      fun requestItemsAction(action: ((offset: Int, limit: Int, query: String) -> Single<List<IPickable>>)?) = apply { this.requestItemsAction = action }
      fun observer(observer: Observer<List<IPickable>>?) = apply { this.observer = observer }
      fun filter(filter: ((IPickable, String) -> Boolean)?) = apply { this.filter = filter }
      fun pagingEnabled(enabled: Boolean) = apply { this.pagingEnabled = enabled }
      fun build() = Picker(maxSelection, selection, toolbarTitle, toolbarTitleRes,  observer, requestItemsAction, filter, pagingEnabled)
   }

}
