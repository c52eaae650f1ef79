package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerTextBinding;
import app.callbacks.FileItemCallback;
import app.ui2.FileAdapter;
import app.binding.ViewBindings;
import com.savestatus.downloadstatus.videosaver.directchat.R;
import share.WhatsAppShareUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

// Fragment that shows downloaded statuses in a RecyclerView.
public class DownloadStatusFragment extends Fragment implements FileItemCallback {
  /**
   * Static, so every instance shares it and the last inflated view wins; loadFiles uses whichever
   * was set last.
   */
  public static RecyclerTextBinding binding;
  public ArrayList<File> files;

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View inflate = inflater.inflate(R.layout.frag_download_status, container, false);
    // i tracks which id is being looked up, so the exception below names the view that was not
    // found.
    int i = R.id.rv_fileList;
    RecyclerView rvFileList = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
    if (rvFileList != null) {
      i = R.id.tv_NoResult;
      TextView tvNoResult = (TextView) ViewBindings.findChildViewById(inflate, i);
      if (tvNoResult != null) {
        binding = new RecyclerTextBinding((RelativeLayout) inflate, rvFileList, tvNoResult);
        return (RelativeLayout) inflate;
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        + inflate.getResources().getResourceName(i));
  }

  public final void loadFiles() {
    this.files = new ArrayList<>();
    File[] fileArrListFiles = WhatsAppShareUtils.statusSaveDir.listFiles();
    // listFiles returns null when the folder is missing or unreadable; that case and an empty
    // folder both show the no-result text and clear the grid of files listed before.
    if (fileArrListFiles == null || fileArrListFiles.length <= 0) {
      binding.text.setVisibility(View.VISIBLE);
      binding.recyclerView.setAdapter(null);
      return;
    }
    binding.text.setVisibility(View.GONE);
    Collections.addAll(this.files, fileArrListFiles);
    FileAdapter fileAdapter = new FileAdapter(getContext(), this.files, this);
    binding.recyclerView.setAdapter(fileAdapter);
  }

  @Override
  public final void onResume() {
    super.onResume();
    loadFiles();
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public final void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // This can be called before onCreateView, while binding is still null.
    if (isVisibleToUser && binding != null) {
      loadFiles();
    }
  }
}
