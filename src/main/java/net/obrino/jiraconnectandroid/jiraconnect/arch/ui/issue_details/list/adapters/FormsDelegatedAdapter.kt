/*
 * Binds a form row in the issue details list: the form's name, plus visibility and status chips
 * that show only when their model part is present and flagged visible. The visibility chip always
 * uses the to-do colors. The status chip's background and text colors follow the form state. Each
 * chip's background is recolored in place as a GradientDrawable, so the row layout must give both
 * views a gradient shape background or the cast throws.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.adapters

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormStateData
import net.obrino.jiraconnectandroid.jiraconnect.R
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.BaseDelegatedAdapter
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.FormsViewModel

class FormsDelegatedAdapter : BaseDelegatedAdapter<FormsViewHolder, FormsViewModel>() {

    override fun onBindViewHolder(view: View, item: FormsViewModel, vh: FormsViewHolder) {
        vh.binding?.also { binding ->
            binding.text.text = item.name
            binding.status.visibility = if(item.status?.isVisible == true) View.VISIBLE else View.GONE
            binding.visibility.visibility = if(item.visibility?.isVisible == true) View.VISIBLE else View.GONE
            // The text and colors are set whenever the visibility model is non-null, even when the
            // chip stays hidden.
            item.visibility?.also {
                binding.visibility.text = it.strValue
                // background.current is the drawable for the view's current state. The cast throws
                // a ClassCastException if it is not a GradientDrawable.
                val bgShape: GradientDrawable = binding.visibility.background.current as GradientDrawable
                bgShape.setColor(ContextCompat.getColor(binding.visibility.context, R.color.status_todo_background))
                binding.visibility.setTextColor(ContextCompat.getColor(binding.visibility.context, R.color.status_todo))
            }
            item.status?.also {
                binding.status.text = it.value.title
                val bgShape: GradientDrawable = binding.status.background.current as GradientDrawable
                // Both when expressions cover all three Status values, so adding a state will not
                // compile until it is given colors. For example, Submitted uses the released
                // background and text colors.
                bgShape.setColor(ContextCompat.getColor(binding.status.context, when(it.value){
                    FormStateData.Status.Open -> R.color.status_open_background
                    FormStateData.Status.Submitted -> R.color.status_released_background
                    FormStateData.Status.Locked -> R.color.status_locked_background
                }))
                binding.status.setTextColor(ContextCompat.getColor(binding.status.context, when(it.value){
                    FormStateData.Status.Open -> R.color.status_open_textColor
                    FormStateData.Status.Submitted -> R.color.status_released_textColor
                    FormStateData.Status.Locked -> R.color.status_locked_textColor
                }))
            }
        }
    }

    override fun isForViewType(items: List<*>, position: Int): Boolean =
        items[position] is FormsViewModel

    override fun onRecycled(holder: FormsViewHolder) = Unit

    override fun createViewHolder(parent: View): FormsViewHolder {
        return FormsViewHolder(parent)
    }

    override fun getLayoutId() = R.layout.issue_detail_row_form
}
