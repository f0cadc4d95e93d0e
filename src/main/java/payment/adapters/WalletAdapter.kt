/*
 * Shows wallets as tappable tiles with the endpoint's bank name, a logo and a check mark for the
 * selected entry. Binding first picks a bundled drawable by name, then calls DeviceInfo.loadIcon
 * with the bankId, and then shows or hides the check mark from isSelectedAndroid. It inflates the
 * same row layout as PaymodeAdapter and also uses its selected_image view. The list is fixed at
 * construction, and taps reach the shared listener with the row position in the view's tag.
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
import com.sabpaisa.gateway.android.sdk.utils.DeviceInfo

class WalletAdapter(listdata: ArrayList<ActiveMapping>, private val listener: View.OnClickListener) : RecyclerView.Adapter<WalletAdapter.WalletHolder>() {
    private  var  items = listdata

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val listItem = layoutInflater.inflate(R.layout.sabpaisa_itemview_wallet, parent, false)
        return WalletHolder(listItem)
    }

    override fun onBindViewHolder(holder: WalletHolder, position: Int) {

        holder.nameView.text = items[position].getEndpoint()?.bankName?.replace(" ", "\n")
        // Names are compared ignoring case, so "amazonpay" and "AmazonPay" both pick the Amazon
        // drawable. A null bankName makes equals return false in every branch, so no drawable is
        // set.
        when {
            items[position].getEndpoint()?.bankName.equals("AMAZONPAY", true) -> {
                holder.logoView.setImageResource(
                    R.drawable.amazon_logo
                )
            }
            items[position].getEndpoint()?.bankName.equals("Airtel money", true) -> {
                holder.logoView.setImageResource(
                    R.drawable.airtel_logo
                )
            }
            items[position].getEndpoint()?.bankName.equals("Phonepe", true) -> {
                holder.logoView.setImageResource(
                    R.drawable.phone_pay_logo
                )
            }

            items[position].getEndpoint()?.bankName.equals("Paytm", true) -> {
                holder.logoView.setImageResource(
                    R.drawable.paytm_logo
                )
            }
            items[position].getEndpoint()?.bankName.equals("FreeCharge", true) -> {
                holder.logoView.setImageResource(
                    R.drawable.free_charge_logo
                )
            }
            items[position].getEndpoint()?.bankName.equals("OLAMoney", true) -> {
                holder.logoView.setImageResource(
                    R.drawable.ola_money_logo
                )
            }
            items[position].getEndpoint()?.bankName.equals("Reliance Jio Money", true) -> {
                holder.logoView.setImageResource(
                    R.drawable.relience_jio_logo
                )
            }
        }

        // This runs after the name match, so any image it sets replaces the bundled drawable.
        // Unlike in NetBankingAdapter, its Boolean result is not checked. A null bankId is passed
        // as the string "null".
        DeviceInfo.loadIcon(holder.itemView.context, holder.logoView, items[position].getEndpoint()?.bankId.toString())

        // Visibility is set both ways on every bind so a recycled tile does not keep the check
        // mark from an earlier row. A null flag counts as not selected.
        if (items[position].isSelectedAndroid == true){
            holder.selectedView.visibility = View.VISIBLE
        }else{
            holder.selectedView.visibility = View.GONE
        }

        holder.itemView.setOnClickListener { v: View ->
            v.tag = position
            listener.onClick(v)
        }
    }

    override fun getItemCount() = items.size

    /**
     * Finds the three views once per inflated tile, so binding only assigns to them.
     */
    class WalletHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val logoView: ImageView = itemView.findViewById(R.id.wallet_image) as ImageView
        val nameView: TextView = itemView.findViewById(R.id.wallet_name)
        val selectedView: ImageView = itemView.findViewById(R.id.selected_image) as ImageView
    }
}
