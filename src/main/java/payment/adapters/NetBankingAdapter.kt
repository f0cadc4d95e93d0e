/*
 * Shows net-banking choices as selectable rows, one per ActiveMapping, each with the endpoint's
 * bank name, a radio button and an optional logo. The caller supplies the list and one click
 * listener, and updateItems swaps in a new list and redraws every row. Each row's click stores
 * that row's position in the view's tag before calling the listener, so the listener reads v.tag
 * to find the tapped entry. Selection lives in each item's isSelectedAndroid flag, so moving the
 * radio check means changing those flags and then rebinding the rows.
 */
package payment.adapters

import com.bumptech.glide.Glide
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sabpaisa.gateway.android.sdk.R
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.utils.DeviceInfo

class NetBankingAdapter(listdata: ArrayList<ActiveMapping>, private val listener: View.OnClickListener) : RecyclerView.Adapter<NetBankingAdapter.NetBankingHolder>() {

    /**
     * The public getter lets callers read the current list, for example to look up the entry at a
     * tagged position. Only updateItems replaces the list.
     */
    var items = listdata
        private set

    fun updateItems(listdata: ArrayList<ActiveMapping>) {
        items = listdata
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NetBankingHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val listItem = layoutInflater.inflate(R.layout.sabpaisa_itemview_netbanking, parent, false)
        return NetBankingHolder(listItem)
    }


   override fun onBindViewHolder(holder: NetBankingHolder, position: Int) {

       holder.nameView.text = items[position].getEndpoint()?.bankName
       // isSelectedAndroid is nullable, so null counts as unchecked. Setting the state on every
       // bind also resets a recycled row.
       holder.radioButton.isChecked = items[position].isSelectedAndroid == true

       // Rows with a null or empty imageUrl skip both loaders and have their logoView cleared
       // and hidden here.
       if (!items[position].imageUrl.isNullOrEmpty()){
           // Load from the image URL when the bank-id lookup does not handle it
           if (!DeviceInfo.loadIcon(holder.itemView.context, holder.logoView, items[position].getEndpoint()?.bankId.toString()))
           {Glide.with(holder.itemView.context).asDrawable().load(items[position].imageUrl).into(holder.logoView)}
           holder.logoView.visibility = View.VISIBLE
       } else {
           // Clearing cancels any Glide request still pending for this recycled view, so a logo
           // from an earlier row cannot appear in a row with no image.
           Glide.with(holder.itemView.context).clear(holder.logoView)
           holder.logoView.setImageDrawable(null)
           holder.logoView.visibility = View.GONE
       }
        // The tag holds the position from this bind, and one listener serves all rows.
        holder.itemView.setOnClickListener { v: View ->
            v.tag = position
            listener.onClick(v)
        }
    }

    override fun getItemCount() = items.size

    class NetBankingHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val logoView: ImageView = itemView.findViewById(R.id.bank_logo) as ImageView
        val nameView: TextView = itemView.findViewById(R.id.bank_name)
        val radioButton: RadioButton = itemView.findViewById(R.id.radio_selection)
    }

}
