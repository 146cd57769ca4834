/*
 * Turns one click listener class into thirty click actions, keyed by an integer kind that each
 * public constructor fixes together with the object the action works on. onClick switches on kind,
 * casts target back to the type that constructor took, and then acts. Many kinds forward the click
 * to another view of the binding or holder, and some toggle visibility or show a toast. Others
 * validate a pincode, open a fragment or activity, show an image dialog, or switch the stored
 * language and relaunch the activity. Because kind and target are fixed together, each cast in
 * onClick matches its constructor.
 */
package app.ui.listener

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import app.courses.DemoFragment
import app.courses.DoubtsFragment
import app.courses.HomeFragment
import app.courses.ImagePickerClickListener
import app.courses.LanguageFragment
import app.courses.OrderFragment
import app.courses.PincodeEntryFragment
import app.courses.PincodeFragment
import app.courses.ProductFragment
import app.courses.RequestFormFragment
import app.courses.RequestFragment
import app.courses.SettingsFragment
import app.courses.SliderFragment
import app.support.AltVariantMarker
import app.support.FragmentHelper
import app.support.VariantMarker
import app.ui.binding.ButtonBinding
import app.ui.binding.PopUpBinding
import app.ui.binding.RowBinding
import app.ui.binding.TileBinding
import app.ui.binding.ToggleBinding
import app.ui.listener.CarouselAdapter.CarouselHolder
import app.ui.listener.CarouselAdapter.CarouselItemHolder
import app.ui.listener.CourseAdapter.CourseHolder
import app.ui.listener.CourseAdapter.CourseItemHolder
import app.ui.listener.DropdownAdapter.DropdownHolder
import app.ui.listener.ExpandableAdapter.ExpandableHolder
import app.ui.listener.FooterAdapter.FooterHolder
import app.ui.listener.ItemAdapter.ItemHolder
import app.ui.listener.SectionAdapter.SectionHolder
import com.tornevo.core.activity.SliderCourseActivity
import com.tornevo.core.model.ProductDataItem
import com.google.android.material.snackbar.Snackbar
import com.logical.science.R

// Each constructor picks the click action (kind) that runs for its target
class DispatchingClickListener private constructor(
  val kind: Int,
  val target: Any
) : View.OnClickListener {

  /**
   * Kinds run from 0 to 29, one per constructor. The marker arguments on the constructors for
   * kinds 6, 7 and 8 are never stored; they only pick a distinct kind for the same binding type.
   * This is why onClick's else branch can only be kind 29.
   */
  constructor(binding: ButtonBinding) : this(0, binding)
  constructor(holder: LiveHolder) : this(1, holder)
  constructor(holder: ItemHolder) : this(2, holder)
  constructor(binding: PopUpBinding) : this(3, binding)
  constructor(binding: RowBinding) : this(4, binding)
  constructor(binding: TileBinding) : this(5, binding)
  constructor(binding: TileBinding, fromTile: VariantMarker) : this(6, binding)
  constructor(binding: TileBinding, fromTile: AltVariantMarker) : this(7, binding)
  constructor(binding: RowBinding, fromTile: VariantMarker) : this(8, binding)
  constructor(holder: CourseHolder) : this(9, holder)
  constructor(holder: CourseItemHolder) : this(10, holder)
  constructor(holder: ExpandableHolder) : this(11, holder)
  constructor(holder: SectionHolder) : this(12, holder)
  constructor(holder: FooterHolder) : this(13, holder)
  constructor(binding: ToggleBinding) : this(14, binding)
  constructor(holder: DropdownHolder) : this(15, holder)
  constructor(holder: CarouselHolder) : this(16, holder)
  constructor(holder: CarouselItemHolder) : this(17, holder)
  constructor(fragment: PincodeEntryFragment) : this(18, fragment)
  constructor(fragment: RequestFragment) : this(19, fragment)
  constructor(fragment: DemoFragment) : this(20, fragment)
  constructor(view: View) : this(21, view)
  constructor(fragment: DoubtsFragment) : this(22, fragment)
  constructor(fragment: LanguageFragment) : this(23, fragment)
  constructor(fragment: HomeFragment) : this(24, fragment)
  constructor(fragment: OrderFragment) : this(25, fragment)
  constructor(fragment: SliderFragment) : this(26, fragment)
  constructor(fragment: SettingsFragment) : this(27, fragment)
  constructor(fragment: PincodeFragment) : this(28, fragment)
  constructor(fragment: ProductFragment) : this(29, fragment)

  /**
   * The parameter v is not used by any branch; every action reads only target, and kind 21 even
   * shadows v with the target view.
   */
  override fun onClick(v: View) {
    when (kind) {
      // Forwarding uses performClick here, which plays the click sound and sends the accessibility
      // event before running the listener, while the callOnClick branches run the listener
      // directly without them.
      0 -> (target as ButtonBinding).button.performClick()
      1 -> {
        val h = target as LiveHolder
        Toast.makeText(h.context, h.context.resources.getString(R.string.video_not_live_now), Toast.LENGTH_SHORT).show()
      }
      2 -> (target as ItemHolder).action.performClick()
      3 -> (target as PopUpBinding).root.performClick()
      4 -> (target as RowBinding).root.performClick()
      5 -> (target as TileBinding).root.performClick()
      6 -> (target as TileBinding).root.performClick()
      7 -> (target as TileBinding).root.performClick()
      8 -> (target as RowBinding).root.performClick()
      // The container is cast to LinearLayout before the forwarded click, so a different view type
      // there throws ClassCastException.
      9 -> { ((target as CourseHolder).binding.container as LinearLayout).callOnClick() }
      10 -> run {
        val outer = (target as CourseItemHolder).outer
        Toast.makeText(outer.activity, outer.activity.resources.getString(R.string.video_not_live_now), Toast.LENGTH_SHORT).show()
      }
      11 -> {
        val h = target as ExpandableHolder
        // Any state other than GONE, including INVISIBLE, counts as shown, so a click moves it to
        // GONE.
        if (h.details.visibility == View.GONE) {
          h.details.visibility = View.VISIBLE
        } else {
          h.details.visibility = View.GONE
        }
      }
      12 -> run { (target as SectionHolder).binding.clickArea.callOnClick() }
      13 -> (target as FooterHolder).button.performClick()
      14 -> (target as ToggleBinding).toggle.callOnClick()
      15 -> {
        val h = target as DropdownHolder
        // The arrow drawable is set on the end side only, with zeros clearing the other sides, and
        // it flips together with the panel so the arrow always matches the panel state after a
        // click.
        if (h.panel.visibility == View.GONE) {
          h.panel.visibility = View.VISIBLE
          h.arrow.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up, 0)
        } else {
          h.panel.visibility = View.GONE
          h.arrow.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0)
        }
      }
      16 -> ((target as CarouselHolder).binding.row as LinearLayout).performClick()
      17 -> {
        val i = target as CarouselItemHolder
        Toast.makeText(i.outer.activity, i.outer.activity.resources.getString(R.string.video_not_live_now), Toast.LENGTH_SHORT).show()
      }
      18 -> {
        val f = target as PincodeEntryFragment
        // trim with it <= ' ' strips leading and trailing spaces and control characters. For
        // example, " 123456 " trims to six characters and is sent, while "12345" gets the snackbar
        // instead.
        if (f.pincodeEdit.text.toString().trim { it <= ' ' }.length == 6) {
          f.viewModel.fetchByPincode(f.pincodeEdit.text.toString().trim { it <= ' ' }, f.pincodeSource)
        } else {
          // view!! requires the fragment's view to exist when clicked, which holds while its
          // layout is on screen.
          Snackbar.make(f.view!!, f.resources.getString(R.string.please_enter_your_pincode), Snackbar.LENGTH_LONG).show()
        }
      }
      19 -> {
        val f = target as RequestFragment
        // The new fragment gets the course id under the key "courseid" and is added, not replaced,
        // into fragment_container with the tag "RequestFormFragment".
        var fragment: Fragment = RequestFormFragment()
        var bundle = Bundle()
        bundle.putString("courseid", f.courseId)
        fragment.arguments = bundle
        FragmentHelper.add(f.hostFragmentManager, R.id.fragment_container, fragment, "RequestFormFragment")
      }
      20 -> {
        val f = target as DemoFragment
        // The activity is built from the fragment's stored context and receives the course id as
        // "id" plus fromCourse = true.
        var intent = Intent(f.activityContext, SliderCourseActivity::class.java)
        intent.putExtra("id", f.courseId)
        intent.putExtra("fromCourse", true)
        f.startActivity(intent)
      }
      21 -> run {
        val v = target as View
        // The NavController is looked up from the target view, so that view must sit inside a
        // navigation host whose graph has this action.
        Navigation.findNavController(v).navigate(R.id.action_list_fragment_to_content_fragment)
      }
      22 -> {
        val f = target as DoubtsFragment
        val dialog = Dialog(f.requireContext())
        dialog.setCancelable(true)
        // The transparent window background lets the dialog layout draw its own shape. Both
        // buttons must exist in image_dialog, or the !! throws.
        dialog.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.image_dialog)
        val camera = dialog.findViewById<Button>(R.id.camera)!!
        val gallery = dialog.findViewById<Button>(R.id.gallery)!!

        // Both buttons share the same dialog and fragment, and only the integer argument, 0 for
        // camera and 1 for gallery, tells ImagePickerClickListener which button was pressed.
        camera.setOnClickListener(ImagePickerClickListener(dialog, f,0))
        gallery.setOnClickListener(ImagePickerClickListener(dialog, f,1))
        dialog.show()
      }
      23 -> {
        val f = target as LanguageFragment
        // The language flips between "en" and "hi". Any other stored value is left unchanged, but
        // the activity below is still relaunched.
        if ("en" == f.settingViewModel.language()) {
          f.settingViewModel.editor.putString("LANGUAGE", "hi")
          f.settingViewModel.editor.commit()
        } else if ("hi" == f.settingViewModel.language()) {
          f.settingViewModel.editor.putString("LANGUAGE", "en")
          f.settingViewModel.editor.commit()
        }
        // The intent is read before finish so the relaunch reuses the same intent that started the
        // current activity.
        val intent = (f.activityContext as Activity).intent
        f.activity!!.finish()
        f.activity!!.startActivity(intent)
      }
      24 -> {
        val f = target as HomeFragment
        // Same flip-and-relaunch as the language fragment; requireActivity throws if the fragment
        // is detached, while activity!! throws a null-pointer exception.
        if ("en" == f.settingViewModel.language()) {
          f.settingViewModel.editor.putString("LANGUAGE", "hi")
          f.settingViewModel.editor.commit()
        } else if ("hi" == f.settingViewModel.language()) {
          f.settingViewModel.editor.putString("LANGUAGE", "en")
          f.settingViewModel.editor.commit()
        }
        val intent = (f.activityContext as Activity).intent
        f.requireActivity().finish()
        f.activity!!.startActivity(intent)
      }
      25 -> run {
        // Clicking this target always throws
        throw NullPointerException()
      }
      // Setting currentItem to 0 returns the pager to its first page.
      26 -> (target as SliderFragment).binding.pager.currentItem = 0
      27 -> {
        val f = target as SettingsFragment
        // Identical toggle to kinds 23 and 24, here using requireActivity for both finish and
        // start.
        if ("en" == f.settingViewModel.language()) {
          f.settingViewModel.editor.putString("LANGUAGE", "hi")
          f.settingViewModel.editor.commit()
        } else if ("hi" == f.settingViewModel.language()) {
          f.settingViewModel.editor.putString("LANGUAGE", "en")
          f.settingViewModel.editor.commit()
        }
        val intent = (f.activityContext as Activity).intent
        f.requireActivity().finish()
        f.requireActivity().startActivity(intent)
      }
      28 -> {
        val f = target as PincodeFragment
        // Same six-character pincode check and fetch as kind 18, applied to the other pincode
        // fragment.
        if (f.pincodeEdit.text.toString().trim { it <= ' ' }.length == 6) {
          f.viewModel.fetchByPincode(f.pincodeEdit.text.toString().trim { it <= ' ' }, f.pincodeSource)
        } else {
          Snackbar.make(f.view!!, f.resources.getString(R.string.please_enter_your_pincode), Snackbar.LENGTH_LONG).show()
        }
      }
      else -> {
        // Only kind 29 reaches this branch. It packs the fragment's chosen colors, sizes, price
        // and status, together with the product's installment amount and id, into a
        // ProductDataItem.
        val f = target as ProductFragment
        var dataItem = ProductDataItem()
        var pinCodeFragment: Fragment = PincodeFragment()

        var bundle = Bundle()
        dataItem.colors = f.colors
        dataItem.sizes = f.sizes
        dataItem.price = f.price
        dataItem.installmentAmount = f.product.installmentAmount
        dataItem.id = f.product.id
        dataItem.status = f.status
        // The item built from the current selection goes under "order" and the full product under
        // "originalProduct". Both must be Serializable for putSerializable.
        bundle.putSerializable("order", dataItem)
        bundle.putSerializable("originalProduct", f.product)
        pinCodeFragment.arguments = bundle
        // Replace swaps out whatever is in R.id.frame. No addToBackStack call is made, so Back
        // does not return to the product screen through this transaction.
        f.activity!!.supportFragmentManager.beginTransaction()
            .replace(R.id.frame, pinCodeFragment, null).commit()
      }
    }
  }
}
