package payment.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sabpaisa.gateway.android.sdk.R
import com.sabpaisa.gateway.android.sdk.models.DonationData

/**
 * The donations the payer may add, one row each, checked when added. Rows whose id is in
 * selectedIds start added. A click reaches the listener with the row tagged by its position.
 */
class DonationAdapter(
    listdata: ArrayList<DonationData>,
    selectedIds: ArrayList<Int>,
    private val listener: View.OnClickListener
) : RecyclerView.Adapter<DonationAdapter.DonationHolder>() {

    private val donations = listdata

    init {
        donations.forEach { it.amountAdded = selectedIds.contains(it.donationDetailsId) }
    }

    fun getDonations(): ArrayList<DonationData> = donations

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DonationHolder {
        val listItem = LayoutInflater.from(parent.context).inflate(R.layout.sabpaisa_itemview_netbanking, parent, false)
        return DonationHolder(listItem)
    }

    override fun onBindViewHolder(holder: DonationHolder, position: Int) {
        val donation = donations[position]
        holder.nameView.text = "${donation.donationName} (${donation.donationAmount})"
        holder.addedView.isChecked = donation.amountAdded
        holder.itemView.setOnClickListener { v: View ->
            v.tag = position
            listener.onClick(v)
        }
    }

    override fun getItemCount() = donations.size

    class DonationHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.bank_name)
        val addedView: RadioButton = itemView.findViewById(R.id.radio_selection)
    }
}
