package payment.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sabpaisa.gateway.android.sdk.R
import com.sabpaisa.gateway.android.sdk.models.CardTypeModel
import com.sabpaisa.gateway.android.sdk.utils.DeviceInfo

/**
 * The card types of the card type dialog as tiles; a click reaches the listener with the tile
 * tagged by its position, and the selected tile shows a tick.
 */
class CardTypeAdapter(listdata: ArrayList<CardTypeModel>, private val listener: View.OnClickListener) :
    RecyclerView.Adapter<CardTypeAdapter.CardTypeHolder>() {

    private var items = listdata
    private var selectedIndex = -1

    fun getSelectedIndex(): Int = selectedIndex

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    fun updateList(listdata: ArrayList<CardTypeModel>) {
        items = listdata
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardTypeHolder {
        val listItem = LayoutInflater.from(parent.context).inflate(R.layout.sabpaisa_itemview_wallet, parent, false)
        return CardTypeHolder(listItem)
    }

    override fun onBindViewHolder(holder: CardTypeHolder, position: Int) {
        holder.nameView.text = items[position].cardName
        DeviceInfo.loadIcon(holder.itemView.context, holder.logoView, items[position].cardType)
        holder.selectedView.visibility = if (position == selectedIndex) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { v: View ->
            v.tag = position
            listener.onClick(v)
        }
    }

    override fun getItemCount() = items.size

    class CardTypeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val logoView: ImageView = itemView.findViewById(R.id.wallet_image)
        val nameView: TextView = itemView.findViewById(R.id.wallet_name)
        val selectedView: ImageView = itemView.findViewById(R.id.selected_image)
    }
}
