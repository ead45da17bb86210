/*
 * Renders each ServiceDeskQueue as a row showing its name and issue count, using RVRendererAdapter
 * with a single ItemRenderer built from the given select listener. The collection is shared with
 * the caller, which must notify the adapter after changing it. Tapping a row passes that row's
 * current queue to the listener.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import android.view.View;
import android.widget.TextView;

import com.pedrogomez.renderers.ListAdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;
import com.pedrogomez.renderers.RendererBuilder;

import net.obrino.jiraconnectandroid.core.utils.lang.Consumer;
import net.obrino.jiraconnectandroid.core.utils.listing.BasicRenderer;
import net.obrino.jiraconnectandroid.model.ServiceDeskQueue;

public class ServiceDeskQueuesAdapter extends RVRendererAdapter<ServiceDeskQueue> {

  public ServiceDeskQueuesAdapter(
      ListAdapteeCollection<ServiceDeskQueue> collection,
      Consumer<ServiceDeskQueue> onSelectListener) {
    super(new RendererBuilder(new ItemRenderer(onSelectListener)), collection);
  }

  public static class ItemRenderer extends BasicRenderer<ServiceDeskQueue> {

    public TextView nameText;
    public TextView countText;

    private Consumer<ServiceDeskQueue> onSelectListener;

    public ItemRenderer(Consumer<ServiceDeskQueue> onSelectListener) {
      this.onSelectListener = onSelectListener;
    }

    @Override
    protected void setUpView(View rootView) {
      nameText = rootView.findViewById(R.id.queueNameText);
      countText = rootView.findViewById(R.id.queueCountText);
      // getContent() is read when the click happens, so a recycled row reports the queue it
      // currently shows; a null listener turns the tap into a no-op.
      rootView.setOnClickListener(e -> {
        if(onSelectListener != null) {
          onSelectListener.accept(getContent());
        }
      });
    }

    @Override
    public void render() {
      final ServiceDeskQueue queue = getContent();

      final String name = queue.getName();
      final int count = queue.getCount();

      nameText.setText(name != null ? name : "");
      // Counts below zero show as empty text and a null name as "", e.g. count 5 shows "5" and
      // count -1 shows "".
      countText.setText("" + (count >= 0 ? count : ""));

    }

    @Override
    protected int getLayoutRes() {
      return R.layout.fragment_service_desk_list_row;
    }
  }
}
