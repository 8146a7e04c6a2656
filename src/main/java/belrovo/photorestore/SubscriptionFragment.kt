/*
 * Shows four plan toggles, describes the checked one, and buys it on Continue. The checked
 * toggle's position in options picks both the text from plan_descriptions and the plan name from
 * PLANS. A paid result shows a toast and pops back; an unpaid one replaces the description with a
 * message.
 */
package belrovo.photorestore

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import belrovo.photorestore.databinding.FragmentSubscriptionBinding
import kallossoft.ads.purchase.SubscriptionUtil

/**
 * Lets the user choose one of four plans and buy it through the billing library.
 */
class SubscriptionFragment : Fragment(R.layout.fragment_subscription) {
    /**
     * Nullable and cleared in onDestroyView, so a purchase answer that arrives after the view is
     * gone changes nothing.
     */
    private var binding: FragmentSubscriptionBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners below capture this local binding; only the purchase callback goes through
        // the field.
        val binding = FragmentSubscriptionBinding.bind(view).also { this.binding = it }
        val options = listOf(binding.option0, binding.option1, binding.option2, binding.option3)
        val descriptions = resources.getStringArray(R.array.plan_descriptions)
        // Position of the checked toggle in options, or -1 when none is checked. For example,
        // option1 checked gives 1, which selects descriptions[1] and "monthly".
        fun checkedPlan() = options.indexOfFirst { it.id == binding.subscriptionChoice.checkedButtonId }

        binding.textSubscription.text = descriptions[checkedPlan()]
        // The group reports the button that lost its check as well as the one that gained it. Only
        // the checked event updates the text, so a switch from option 1 to option 3 writes once.
        binding.subscriptionChoice.addOnButtonCheckedListener { _, _, isChecked ->
            if (isChecked) binding.textSubscription.text = descriptions[checkedPlan()]
        }
        binding.buttonContinue.setOnClickListener {
            SubscriptionUtil.purchase(requireActivity(), PLANS[checkedPlan()]) { paid ->
                if (paid) {
                    Toast.makeText(requireContext(), R.string.purchase_completed, Toast.LENGTH_LONG).show()
                    findNavController().popBackStack()
                } else {
                    // Uses the field rather than the captured binding because the answer may come
                    // after onDestroyView.
                    this.binding?.textSubscription?.setText(R.string.purchase_not_completed)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /**
         * The order must match option0 to option3 and the entries of plan_descriptions.
         */
        private val PLANS = listOf("weekly", "monthly", "yearly", "lifetime")
    }
}
