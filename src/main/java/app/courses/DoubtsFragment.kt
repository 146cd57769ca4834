/*
 * Shows a course's doubts (questions), lets the user post a new one with an optional cropped
 * image, delete one, or open its detail screen. onViewCreated registers the camera, gallery and
 * permission launchers, reads the course id, and requests the exam and teacher lists, choosing the
 * URL-based or default API by whether viewModel.apiUrl is empty. Replies come back through the
 * DoubtsCallback methods, which fill the spinners and the doubt list. A picked or captured image
 * goes through the crop screen, whose result in onActivityResult is encoded into encodedImage.
 * That value is sent with the next post and cleared in onPostResult.
 */
package app.courses

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.adapters.DoubtAdapter
import app.databinding.DoubtsBinding
import app.listeners.DoubtsCallback
import app.ui.listener.DispatchingClickListener
import logging.AppLogger
import utils.AppUtils
import app.viewmodels.DefaultDeleteDoubtCallback
import app.viewmodels.DefaultExamListCallback
import app.viewmodels.DefaultTeacherListCallback
import app.viewmodels.DeleteDoubtCallback
import app.viewmodels.DoubtsViewModel
import app.viewmodels.ExamListCallback
import app.viewmodels.TeacherListCallback

import com.tornevo.core.model.DoubtCommentDataModel
import com.tornevo.core.model.DoubtExamDataModel
import com.tornevo.core.model.DoubtListDataModel
import com.tornevo.core.model.TeacherModel
import com.logical.science.R
import com.theartofdev.edmodo.cropper.CropImage

import java.io.File
import java.util.Objects
import java.util.stream.Collectors

class DoubtsFragment : BaseFragment(), DoubtsCallback, DoubtAdapter.DoubtActionListener {

    private lateinit var binding: DoubtsBinding
    private lateinit var viewModel: DoubtsViewModel
    /**
     * Comes from the "courseid" argument, or "-1" when it or the whole argument bundle is absent.
     * It must parse as an Int, because the teacher request calls toInt on it.
     */
    private lateinit var courseId: String
    /**
     * Holds the logged-in user's id only in "my doubts" mode, otherwise "-1". The same value goes
     * to fetchDoubts and postDoubt.
     */
    private lateinit var userId: String
    private lateinit var doubtAdapter: DoubtAdapter
    /**
     * Assigned an empty list in onViewCreated, so any use before that throws. setExamList replaces
     * it, and setDoubtList passes it to each new adapter.
     */
    private lateinit var examList: MutableList<DoubtExamDataModel>
    private lateinit var teachersList: MutableList<TeacherModel>
    /**
     * These launchers are public and assigned in onViewCreated. Anything that launches them must
     * run after the view is created.
     */
    lateinit var galleryLauncher: ActivityResultLauncher<Intent>
    lateinit var cameraPermissionLauncher: ActivityResultLauncher<String>
    lateinit var storagePermissionLauncher: ActivityResultLauncher<String>
    lateinit var cameraLauncher: ActivityResultLauncher<Uri>
    /**
     * Holds the encoded cropped image, or null when none is attached. A post sends it as is, and
     * onPostResult resets it to null.
     */
    private var encodedImage: String? = null
    /**
     * This and hideHeading are set only by createInstance. They are held as plain fields, not in
     * the argument bundle.
     */
    private var isMyDoubts = false
    private var hideHeading = false
    /**
     * Must point at the file the camera writes to before cameraLauncher is launched, since its
     * success branch unwraps it with !!.
     */
    @JvmField var currentPhotoPath: String? = null

    /**
     * Replaces whatever is in R.id.content with a DoubtDetailFragment that receives the model as a
     * Serializable under "doubt". Adding to the back stack lets Back return to this list.
     */
    override fun showDoubtDetail(model: DoubtListDataModel?) {
        val mActivity = requireActivity()
        val fragmentManager = mActivity.supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        DoubtDetailFragment()
        val bundle = Bundle()
        bundle.putSerializable("doubt", model)
        val fragment: Fragment = DoubtDetailFragment()
        fragment.arguments = bundle
        fragmentTransaction.replace(R.id.content, fragment, DoubtDetailFragment::class.java.name)
        fragmentTransaction.addToBackStack(DoubtDetailFragment::class.java.name)
        fragmentTransaction.commit()
    }

    /**
     * A non-empty apiUrl selects the URL-based API and DeleteDoubtCallback; otherwise the default
     * API and its callback are used. When offline, no request is made and NO_NETWORK is reported
     * instead.
     */
    override fun deleteDoubt(doubtId: String) {
        if (viewModel.isOnline()) {
            if (!AppUtils.isEmpty(viewModel.apiUrl)) {
                viewModel.getApi(viewModel.apiUrl).deleteDoubt(doubtId)
                    .enqueue(DeleteDoubtCallback(this, viewModel))
            } else {
                viewModel.api.deleteDoubt(doubtId)
                    .enqueue(DefaultDeleteDoubtCallback(this, viewModel))
            }
        } else {
            viewModel.handleError(this, DoubtsViewModel.NO_NETWORK)
        }
    }

    /**
     * Only a successful delete shows the toast and reloads the list; a failed one changes nothing
     * here.
     */
    override fun onDeleteResult(failed: Boolean) {
        if (!failed) {
            Toast.makeText(requireContext(), "Doubt Deleted Successfully", Toast.LENGTH_SHORT)
                .show()
            viewModel.fetchDoubts(this, userId, courseId)
        }
    }

    /**
     * Builds and configures a new fragment; the instance this is called on is left unchanged.
     */
    fun createInstance(isMyDoubts: Boolean, hideHeading: Boolean): DoubtsFragment {
        val fragment = DoubtsFragment()
        fragment.isMyDoubts = isMyDoubts;
        fragment.hideHeading = hideHeading;
        return fragment;
    }

    /**
     * Spinner items are the category names in examList order, so spinner position n is
     * examList[n]. For example, exams A and B give items "A" and "B", and position 1 is B. A null
     * or empty list hides the exam row and keeps the previous examList.
     */
    override fun setExamList(list: List<DoubtExamDataModel>?) {
        if (!AppUtils.isNullOrEmpty(list)) {
            examList = list as MutableList<DoubtExamDataModel>;
            binding.examLayout.visibility = View.VISIBLE
            val subjectsSpinner = binding.examSpinner
            val items = examList.stream().map(DoubtExamDataModel::getCategoryName)
                .collect(Collectors.toList()) as ArrayList<String>
            val subjectAdapter = ArrayAdapter(
                requireContext(),
                R.layout.doubt_spinner_item, items
            )
            subjectAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            subjectsSpinner.adapter = subjectAdapter
        } else {
            binding.examLayout.visibility = View.GONE
        }
    }

    /**
     * Works like setExamList, using teacher names: position n of the spinner is teachersList[n]. A
     * null or empty list hides the teacher row.
     */
    override fun setTeacherList(list: List<TeacherModel>?) {
        if (!AppUtils.isNullOrEmpty(list)) {
            teachersList = list as MutableList<TeacherModel>;
            binding.teacherLayout.visibility = View.VISIBLE
            val teachersSpinner = binding.teacherSpinner
            val items = teachersList.stream().map(TeacherModel::getName)
                .collect(Collectors.toList()) as ArrayList<String>
            val textTeacherListAdapter = ArrayAdapter(
                requireContext(),
                R.layout.doubt_spinner_item, items
            )
            textTeacherListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            teachersSpinner.adapter = textTeacherListAdapter
        } else {
            binding.teacherLayout.visibility = View.GONE
        }
    }

    /**
     * The question text, image preview and encodedImage are cleared and the list is reloaded
     * whatever success is.
     */
    override fun onPostResult(success: Boolean) {
        binding.askQuestion.text.clear()
        encodedImage = null
        binding.uploadedImage.setImageBitmap(null)
        binding.uploadedImage.visibility = View.GONE
        viewModel.fetchDoubts(this, userId, courseId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Crop screens started with start(requireContext(), this) report back through this
        // callback. Only CROP_IMAGE_ACTIVITY_REQUEST_CODE is handled.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Runs only for crop requests. Result codes other than OK and the crop error code,
            // such as a cancel, fall through with no action.
            val result = CropImage.getActivityResult(data)
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // The cropped image is shown from its Uri and also decoded to a Bitmap for
                    // encoding. use closes the stream even if decoding throws.
                    val resultUri = result.uri
                    binding.uploadedImage.visibility = View.VISIBLE
                    binding.uploadedImage.setImageURI(resultUri)
                    val imageStream =
                        requireActivity().contentResolver.openInputStream(resultUri)
                    val selectedImage = imageStream.use { BitmapFactory.decodeStream(it) }
                    encodedImage = AppUtils.encodeBitmap(selectedImage)
                }

                CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                    // Throws NullPointerException before the toast if the crop library returned no
                    // result.
                    Objects.requireNonNull(result)
                    Toast.makeText(requireContext(), R.string.image_not_loaded, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent. The root must be a LinearLayout, because the binding below
        // casts it.
        val view: View = inflater.inflate(R.layout.fragment_custom_doubts, null, false)

        // Looks up a required view, failing with its resource name when it is absent
        fun <T : View> findRequired(id: Int): T = view.findViewById(id)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(id))
            )

        // The binding is built by hand. A missing id makes findRequired throw with that resource
        // name instead of producing a null field.
        binding = DoubtsBinding(
            view as LinearLayout,
            findRequired(R.id.ask_question),
            findRequired(R.id.doubt_recycler),
            findRequired(R.id.doubts_heading),
            findRequired(R.id.exam_filter_recycler),
            findRequired(R.id.exam_label),
            findRequired(R.id.exam_layout),
            findRequired(R.id.exam_spinner),
            findRequired(R.id.filter_by_exam),
            findRequired(R.id.no_data_layout),
            findRequired(R.id.no_live_course_image),
            findRequired(R.id.post_doubt),
            findRequired(R.id.question_layout),
            findRequired(R.id.teacher_label),
            findRequired(R.id.teacher_layout),
            findRequired(R.id.teacher_spinner),
            findRequired(R.id.upload_image),
            findRequired(R.id.uploaded_image)
        )
        return view
    }

    override fun onResume() {
        super.onResume()
        // Reloads the doubts each time the fragment resumes, including on return from the detail
        // screen. viewModel is already set because onViewCreated runs before onResume.
        if (isAdded) viewModel.fetchDoubts(this, userId, courseId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppLogger.log("isMyDoubts - $isMyDoubts")

        if (isMyDoubts) {
            binding.doubtsHeading.text = AppUtils.getString(R.string.my_doubts)
        }

        // The heading text switches to "my doubts" only in that mode. Its visibility depends only
        // on hideHeading.
        binding.doubtsHeading.visibility = if (hideHeading) View.GONE else View.VISIBLE

        // Launchers must be registered before the fragment reaches STARTED, and onViewCreated runs
        // before that. When camera permission is granted, the crop flow starts with no source Uri,
        // and its result arrives in onActivityResult.
        cameraPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted: Boolean ->
            if (granted) {
                CropImage.activity().start(requireContext(), this)
            } else {
                Toast.makeText(
                    requireContext(),
                    "Camera permission required",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // A picked image Uri is sent on to the crop screen. A cancelled pick, missing data or a
        // null Uri is ignored without a message.
        galleryLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if ((result.resultCode == Activity.RESULT_OK) && (result.data != null)) {
                val data = result.data!!
                val imageUri = data.data
                if (imageUri != null) {
                    CropImage.activity(imageUri).start(requireContext(), this)
                }
            }
        }

        // When storage permission is granted, the system image picker opens through
        // galleryLauncher, so picking continues in the callback above.
        storagePermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted: Boolean ->
            if (granted) {
                galleryLauncher.launch(
                    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                )
            } else {
                Toast.makeText(
                    requireContext(),
                    "Storage permission required",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // On success the photo at currentPhotoPath is cropped like a gallery pick. A failed
        // capture only shows a toast.
        cameraLauncher = registerForActivityResult(
            ActivityResultContracts.TakePicture()
        ) { success: Boolean ->
            if (!success) {
                Toast.makeText(
                    requireContext(),
                    "Image not captured",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // The photo was written to the file at currentPhotoPath; it is cropped like a picked one.
                CropImage.activity(Uri.fromFile(File(currentPhotoPath!!))).start(requireContext(), this)
            }
        }

        // The ViewModel is scoped to this fragment, so it survives configuration changes but not
        // removal of the fragment.
        viewModel = ViewModelProvider(this)[DoubtsViewModel::class.java]

        examList = ArrayList()
        teachersList = ArrayList()

        courseId = try {
            requireArguments().getString("courseid", "-1")
        } catch (e: Exception) {
            "-1"
        }
        // loginManager comes from BaseFragment. Outside "my doubts" mode, the "-1" value stands
        // for no user filter.
        userId = if (isMyDoubts) loginManager.userId else "-1"

        // The exam list is always requested with "-1". The reply reaches setExamList through the
        // chosen callback.
        if (viewModel.isOnline()) {
            if (!AppUtils.isEmpty(viewModel.apiUrl)) {
                viewModel.api.getDoubtExamsFromUrl(viewModel.apiUrl + "doubt/get_doubt_exams", "-1")
                    .enqueue(ExamListCallback(viewModel, this))
            } else {
                viewModel.api.getDoubtExams("-1")
                    .enqueue(DefaultExamListCallback(viewModel, this))
            }
        } else {
            viewModel.handleError(this, DoubtsViewModel.NO_NETWORK)
        }

        // Throws NumberFormatException for a non-numeric course id; the default "-1" parses to -1.
        val courseIdNumber = courseId.toInt()
        // Same online and apiUrl choice as the exam request; the teacher list arrives in
        // setTeacherList.
        if (viewModel.isOnline()) {
            if (!AppUtils.isEmpty(viewModel.apiUrl)) {
                viewModel.api.getTeachersFromUrl(
                    viewModel.apiUrl + "get/getteacherbycourse",
                    courseIdNumber
                ).enqueue(TeacherListCallback(this, viewModel))
            } else {
                viewModel.api.getTeachersByCourse(courseIdNumber)
                    .enqueue(DefaultTeacherListCallback(this, viewModel))
            }
        } else {
            viewModel.handleError(this, DoubtsViewModel.NO_NETWORK)
        }

        binding.postDoubt.setOnClickListener {
            // The text is trimmed, so input made only of spaces counts as empty and is not posted.
            // The post may carry a null encodedImage.
            val question = binding.askQuestion.text.toString().trim()
            if (question.isEmpty()) {
                Toast.makeText(requireContext(), "Please enter your doubt", Toast.LENGTH_SHORT)
                    .show()
            } else {
                viewModel.postDoubt(this, userId, courseId, question, encodedImage)
            }
        }
        // The upload button's clicks go to DispatchingClickListener, which is given this fragment.
        binding.uploadImage.setOnClickListener(DispatchingClickListener(this))
    }

    override fun setDoubtList(list: List<DoubtListDataModel>?) {
        if (!AppUtils.isNullOrEmpty(list)) {
            // Each call builds a new adapter, which takes the examList reference held at that
            // moment. A later setExamList is not seen until the next reload.
            doubtAdapter = DoubtAdapter(list!! as MutableList<DoubtListDataModel>, this, examList)
            binding.noDataLayout.visibility = View.GONE
            binding.doubtRecycler.visibility = View.VISIBLE
            binding.doubtRecycler.layoutManager = LinearLayoutManager(requireContext())
            binding.doubtRecycler.adapter = doubtAdapter
        } else {
            // A null or empty list shows the no-data layout and hides the recycler. The old
            // adapter stays attached but out of view.
            binding.noDataLayout.visibility = View.VISIBLE
            binding.doubtRecycler.visibility = View.GONE
        }
    }

    /**
     * Comment results are not used on this screen.
     */
    override fun onCommentsLoaded(list: List<DoubtCommentDataModel>?) {}

    companion object {
        const val defaultCode = 0
    }
}
