/*
 * Shows payment modes as tappable tiles, each with the mode's name and a bundled logo chosen by
 * that name. The list is fixed at construction, because items is private and no method replaces
 * it. Taps go to the shared listener with the row position stored in the view's tag.
 */
package payment.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sabpaisa.gateway.android.sdk.R
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping

class PaymodeAdapter(listdata: ArrayList<ActiveMapping>, private val listener: View.OnClickListener) : RecyclerView.Adapter<PaymodeAdapter.PaymodeHolder>() {

    private  var  items = listdata

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymodeHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val listItem = layoutInflater.inflate(R.layout.sabpaisa_itemview_wallet, parent, false)
        return PaymodeHolder(listItem)
    }

    override fun onBindViewHolder(holder: PaymodeHolder, position: Int) {

        // Spaces become line breaks, so "Google Pay" shows on two lines as "Google" and "Pay".
        holder.nameView.text = items[position].getPaymode()?.paymodeName?.replace(" ", "\n")
        // Matching is exact and case-sensitive. "Google Pay" gets the Google Pay drawable, but
        // "google pay" or a null name matches no branch and sets no image.
        when {
            items[position].getPaymode()?.paymodeName == "Google Pay" -> {
                holder.logoView.setImageResource(
                    R.drawable.ic_googlepay_logo
                )
            }
            items[position].getPaymode()?.paymodeName == "Paytm" -> {
                holder.logoView.setImageResource(
                    R.drawable.paytm_logo
                )
            }
            items[position].getPaymode()?.paymodeName == "PhonePe" -> {
                holder.logoView.setImageResource(
                    R.drawable.phone_pay_logo
                )
            }

            items[position].getPaymode()?.paymodeName == "BHIM" -> {
                holder.logoView.setImageResource(
                    R.drawable.ic_bhim_logo
                )
            }
        }

        // The listener reads v.tag as the index into the list given to the constructor.
        holder.itemView.setOnClickListener { v: View ->
            v.tag = position
            listener.onClick(v)
        }
    }

    override fun getItemCount() = items.size

    class PaymodeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val logoView: ImageView = itemView.findViewById(R.id.wallet_image) as ImageView
        val nameView: TextView = itemView.findViewById(R.id.wallet_name)
    }
}
