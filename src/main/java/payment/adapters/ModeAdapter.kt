package payment.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sabpaisa.gateway.android.sdk.R
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping

/**
 * The cash and bank transfer modes (cash, E-NEFT, E-RTGS, IMPS) as tiles, one per mode; the
 * selected mode shows a tick. A click reaches the listener with the tile tagged by its position.
 */
class ModeAdapter(listdata: ArrayList<ActiveMapping>, private val listener: View.OnClickListener) :
    RecyclerView.Adapter<ModeAdapter.ModeHolder>() {

    private val items = listdata

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModeHolder {
        val listItem = LayoutInflater.from(parent.context).inflate(R.layout.sabpaisa_itemview_wallet, parent, false)
        return ModeHolder(listItem)
    }

    override fun onBindViewHolder(holder: ModeHolder, position: Int) {
        holder.nameView.text = items[position].paymode?.paymodeName
        holder.logoView.setImageResource(R.drawable.currency_rupee_blue_f)
        holder.selectedView.visibility = if (items[position].isSelectedAndroid) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { v: View ->
            v.tag = position
            listener.onClick(v)
        }
    }

    override fun getItemCount() = items.size

    class ModeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val logoView: ImageView = itemView.findViewById(R.id.wallet_image)
        val nameView: TextView = itemView.findViewById(R.id.wallet_name)
        val selectedView: ImageView = itemView.findViewById(R.id.selected_image)
    }
}
