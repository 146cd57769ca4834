/*
 * Shows a list of study notes fetched through NotesViewModel, switching between a waiting text, a
 * no-internet text, a no-data text and the list itself. onAttach stores the context, and
 * onViewCreated later reads resources from it, binds the views, creates the view model and calls
 * loadNotes; a swipe-to-refresh calls loadNotes again. The view model answers through the
 * NotesView callbacks showNotes and showNoData, which stop the refresh spinner and pick the
 * visible view. onDetach clears the context, so loadNotes relies on the fragment being attached.
 */
package app.courses;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.model.StudyModel;
import com.logical.science.R;

import java.util.List;

import app.ui.listener.NotesAdapter;
import listeners.NotesView;
import utils.AppUtils;
import viewmodels.NotesViewModel;

public class ClassNotesFragment extends BaseFragment implements NotesView {
    public NotesViewModel notesViewModel;
    public NotesAdapter notesAdapter;
    /**
     * Set in onAttach and cleared in onDetach; onViewCreated takes resources from it and loadNotes
     * passes it to the network check.
     */
    public Context context;
    public Resources resources;

    /**
     * The list last handed to showNotes; the adapter is built over this same list.
     */
    public List<StudyModel> notes;

    public RecyclerView notesRecyclerView;
    public TextView noInternetText;
    public TextView noDataText;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayout noItemLayout;

    public ClassNotesFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_class_notes, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Relies on onAttach having run, which the framework does before onViewCreated.
        this.resources = context.getResources();

        this.notesRecyclerView = view.findViewById(R.id.notes_rcv);
        this.noInternetText = view.findViewById(R.id.notesNoInternet);
        this.noDataText = view.findViewById(R.id.notesNoData);
        this.refreshLayout = view.findViewById(R.id.notesRefresh);
        this.noItemLayout = view.findViewById(R.id.no_item_layout);

        this.notesRecyclerView.setHasFixedSize(true);
        this.notesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Stays hidden until showNotes receives an empty list.
        this.noItemLayout.setVisibility(View.GONE);
        this.notesViewModel = new ViewModelProvider(this).get(NotesViewModel.class);
        // Must come after the view model is created, because loadNotes calls into it when the
        // device is online.
        loadNotes();
        this.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ClassNotesFragment.this.loadNotes();

            }
        });
    }

    public final void loadNotes() {
        // Online: show the spinner and the waiting text, hide the list and request the notes.
        // Offline: stop the spinner and show only the no-internet text, leaving noItemLayout as it
        // was.
        if (AppUtils.isNetworkAvailable(this.context)) {
            this.refreshLayout.setRefreshing(true);
            this.noDataText.setText(this.resources.getString(R.string.please_wait_));
            this.notesRecyclerView.setVisibility(View.GONE);
            this.noInternetText.setVisibility(View.GONE);
            this.noDataText.setVisibility(View.VISIBLE);
            // This fragment is the NotesView that receives the answer.
            this.notesViewModel.fetchNotes(String.valueOf(2), this);
            // Returning here keeps the offline branch below from running.
            return;
        }
        this.refreshLayout.setRefreshing(false);
        this.noInternetText.setText(this.resources.getString(R.string.no_internet_));
        this.noDataText.setVisibility(View.GONE);
        this.noInternetText.setVisibility(View.VISIBLE);
        this.notesRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showNotes(List<StudyModel> list) {
        this.refreshLayout.setRefreshing(false);
        this.notes = list;
        // A fresh adapter is built on every call and replaces any earlier one.
        this.notesAdapter = new NotesAdapter((Context) getActivity(), this.notes, false);
        this.notesRecyclerView.setAdapter(this.notesAdapter);
        this.notesAdapter.notifyDataSetChanged();
        this.noDataText.setVisibility(View.GONE);
        this.noInternetText.setVisibility(View.GONE);
        this.notesRecyclerView.setVisibility(View.VISIBLE);
        // An empty list still shows the list view and also reveals noItemLayout; a later
        // non-empty load hides that layout again.
        if (this.notes.isEmpty()) {
            this.noItemLayout.setVisibility(View.VISIBLE);
        } else {
            this.noItemLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNoData() {
        // Unlike an empty list in showNotes, this hides both the list and noItemLayout and shows
        // the no-data text instead.
        this.refreshLayout.setRefreshing(false);
        this.noDataText.setText(this.resources.getString(R.string.no_data_available));
        this.noDataText.setVisibility(View.VISIBLE);
        this.noInternetText.setVisibility(View.GONE);
        this.notesRecyclerView.setVisibility(View.GONE);
        this.noItemLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDetach() {
        this.context = null;
        super.onDetach();
    }


}
