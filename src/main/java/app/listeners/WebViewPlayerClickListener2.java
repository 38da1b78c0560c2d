/*
 * Runs the taps of the web view player activity, with the mode chosen at construction selecting
 * one of five actions: loading the quiz for the current recording, getting storage access, posting
 * a comment, opening the recording's PDF, and launching the PDF viewer screen. Every action works
 * on the activity's own fields, mainly allRecordModel and its view models. Fields that are not set
 * yet end the tap with UninitializedPropertyAccessException instead of a null result.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.google.firebase.database.ServerValue;
import com.rv.manushi.study.R;

import java.util.ArrayList;
import java.util.Arrays;

import app.adapter.RecordedCommentAdapter;
import app.binding.WebViewPlayerBinding;
import app.utils.AppUtils;

// Click actions of the web view player screen, chosen by mode.
public final class WebViewPlayerClickListener2 implements View.OnClickListener {
   /**
    * 0 fetches the quiz, 1 handles storage access, 2 posts a comment and 3 opens a PDF; any other
    * value opens the PDF viewer screen.
    */
   public final int mode;
   public final WebViewPlayerActivity activity;

   public WebViewPlayerClickListener2 (WebViewPlayerActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick (View v) {
      switch (mode) {
         case 0:
            WebViewPlayerActivity activity = this.activity;
            int i2 = WebViewPlayerActivity.CLASS_INIT;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // Only logs the record and user id before the fetch; trimIndent strips the shared
            // leading whitespace of the lines.
            wd.DebugLog.debug(kotlin.text.StringsKt.trimIndent("\n" +
               "                    onCreate: \n" +
               "                    " + activity.allRecordModel + ".quizTitleId\n" +
               "                    " + activity.userSession.getUserId() + "\n" +
               "                    "));
            VideoQuizViewModel videoQuizViewModel = activity.videoQuizViewModel;
            // A null view model ends the tap with UninitializedPropertyAccessException; the throw
            // null after it is never reached, since that call always throws.
            if (videoQuizViewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("videoQuizViewModel");
               throw null;
            }
            // The quiz is looked up by the recording's quizTitleId, with the activity passed as
            // the first argument.
            videoQuizViewModel.fetchQuizByTitleId(activity, activity.allRecordModel.getQuizTitleId());
            return;

         case 1:
            WebViewPlayerActivity activity2 = this.activity;
            int i = WebViewPlayerActivity.CLASS_INIT;
            Intrinsics.checkNotNullParameter(activity2, "this$0");
            // Set before any branch, so it holds "2" even when only the toast is shown or the
            // request is still pending.
            activity2.storageMode = "2";
            // A result of 0 is PERMISSION_GRANTED. When a rationale should be shown, only the
            // toast appears and no request is made. Otherwise the request uses code 10001, which
            // the activity's result handling has to match.
            // From API 33 on, the legacy storage permission is not requested, as in listeners 1 and 4.
            if (android.os.Build.VERSION.SDK_INT >= 33 || androidx.core.content.ContextCompat.checkSelfPermission(activity2, "android.permission.READ_EXTERNAL_STORAGE") == 0)
               activity2.onStoragePermissionGranted();
            else if (ActivityCompat.shouldShowRequestPermissionRationale(activity2, "android.permission.READ_EXTERNAL_STORAGE"))
               Toast.makeText(activity2, activity2.getResources().getString(R.string.storage_permission), Toast.LENGTH_SHORT).show();
               else ActivityCompat.requestPermissions(activity2, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10001);
            return;

         case 2:
            WebViewPlayerActivity activity3 = this.activity;
            int i3 = WebViewPlayerActivity.CLASS_INIT;
            Intrinsics.checkNotNullParameter(activity3, "this$0");
            // binding is needed both to read the comment and to clear it later, and a null binding
            // throws before anything else in this mode.
            WebViewPlayerBinding contentBinding = activity3.binding;
            if (contentBinding != null) {
               String comment = contentBinding.commentInput.getText().toString();
               VideoRecordViewModel videoRecordViewModel = activity3.videoRecordViewModel;
               if (videoRecordViewModel == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("videoRecordViewModel");
                  throw null;
               }

               // Checks run in order: blocked users get a toast, then an empty comment, then the
               // cooldown; only a comment passing all three is posted.
               if (videoRecordViewModel.isUserBlocked())
                  Toast.makeText(activity3, activity3.getResources().getString(R.string.comment_disabled), Toast.LENGTH_SHORT).show();
               else if (comment.length() > 0) {
                  // canPost is cleared before sending, so taps until it is set true again get the
                  // wait toast; the Handler runs the task after commentDelayMs milliseconds on the
                  // current thread's looper.
                  if (activity3.canPost) {
                     activity3.canPost = false;
                     new Handler().postDelayed(new androidx.activity.ReenableTask(activity3, 27), (long) activity3.commentDelayMs);
                     // ServerValue.TIMESTAMP lets the Firebase server fill in the post time when
                     // the comment is written.
                     RecordedCommentModel recordedCommentModel = new RecordedCommentModel(
                        activity3.userSession.getUserId(),
                        activity3.userSession.getUserName(),
                        comment,
                        ServerValue.TIMESTAMP,
                        new ArrayList()
                     );
                     FirebaseViewModel firebaseViewModel = activity3.firebaseViewModel;
                     // firebaseViewModel, firebaseNode, localChat and commentsAdapter are checked
                     // in turn; the first unset one throws, and by the localChat check the comment
                     // has already been sent.
                     if (firebaseViewModel != null) {
                        String firebaseNode = activity3.firebaseNode;
                        if (firebaseNode != null) {
                           firebaseViewModel.sendRecordedComment(recordedCommentModel, firebaseNode);
                           // The device time replaces the placeholder on this object so the local
                           // list shows a real time right away.
                           recordedCommentModel.setPostedAt(System.currentTimeMillis());
                           ArrayMap arrayMap = new ArrayMap();
                           arrayMap.put("", recordedCommentModel);
                           ArrayList arrayList = activity3.localChat;
                           if (arrayList != null) {
                              // Inserted at index 0, in a one-entry ArrayMap, so the new comment
                              // is first in localChat before the adapter gets the whole list.
                              arrayList.add(0, (Object) arrayMap);
                              RecordedCommentAdapter recordedCommentAdapter = activity3.commentsAdapter;
                              if (recordedCommentAdapter != null) {
                                 ArrayList arrayList2 = activity3.localChat;
                                 if (arrayList2 != null) {
                                    recordedCommentAdapter.updateComments(arrayList2);
                                    WebViewPlayerBinding contentBinding2 = activity3.binding;
                                    if (contentBinding2 != null) {
                                       // The input is cleared only after the list update has gone
                                       // through.
                                       contentBinding2.commentInput.setText("");
                                       return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                 }
                                 Intrinsics.throwUninitializedPropertyAccessException("localChat");
                                 throw null;
                              }
                              Intrinsics.throwUninitializedPropertyAccessException("commentsAdapter");
                              throw null;
                           }
                           Intrinsics.throwUninitializedPropertyAccessException("localChat");
                           throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseNode");
                        throw null;
                     }
                     Intrinsics.throwUninitializedPropertyAccessException("firebaseViewModel");
                     throw null;
                  }
                  String waitMessage = activity3.getResources().getString(R.string.wait_30secs);
                  Intrinsics.checkNotNullExpressionValue(waitMessage, "getString(...)");
                  // The wait text is filled with whole seconds: a commentDelayMs of 30000 gives
                  // 30, and 1500 gives 1 through integer division.
                  String format = String.format(waitMessage, Arrays.copyOf(new Object[]{Integer.valueOf(activity3.commentDelayMs / 1000)}, 1));
                  Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                  Toast.makeText(activity3, format, Toast.LENGTH_SHORT).show();
               } else {
                  // An empty input never starts the cooldown.
                  Toast.makeText(activity3, activity3.getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
               }
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            return;

         case 3:
            WebViewPlayerActivity activity4 = this.activity;
            int i4 = WebViewPlayerActivity.CLASS_INIT;
            Intrinsics.checkNotNullParameter(activity4, "this$0");
            // Both PDFs present: let the user pick one in a dialog
            if (!AppUtils.isEmptyText(activity4.allRecordModel.getPdfLink()) && !AppUtils.isEmptyText(activity4.allRecordModel.getPdfLink2())) {
               AllRecordModel recordModel = activity4.allRecordModel;
               // Each PDF button's listener gets the close icon, the activity and the record; the
               // close icon's listener dismisses this dialog.
               Dialog dialog = new Dialog(activity4);
               dialog.setContentView(R.layout.open_pdf_options);
               Window window = dialog.getWindow();
               // The window is null-checked before making its background transparent; the dialog
               // is still shown without that.
               if (window != null)
                  window.setBackgroundDrawableResource(android.R.color.transparent);
               // The layout must contain pdf1_btn, pdf2_btn and close; a missing view fails the
               // not-null check and throws.
               View firstPdfView = dialog.findViewById(R.id.pdf1_btn);
               Intrinsics.checkNotNullExpressionValue(firstPdfView, "findViewById(...)");
               Button firstPdfButton = (Button) firstPdfView;
               View secondPdfView = dialog.findViewById(R.id.pdf2_btn);
               Intrinsics.checkNotNullExpressionValue(secondPdfView, "findViewById(...)");
               Button secondPdfButton = (Button) secondPdfView;
               View closeView = dialog.findViewById(R.id.close);
               Intrinsics.checkNotNullExpressionValue(closeView, "findViewById(...)");
               ImageView closeButton = (ImageView) closeView;
               firstPdfButton.setOnClickListener(new PdfButtonClickListener(closeButton, activity4, recordModel, 11));
               secondPdfButton.setOnClickListener(new SecondPdfButtonClickListener(closeButton, activity4, recordModel, 13));
               closeButton.setOnClickListener(new DialogDismissListener(dialog, 5));
               dialog.show();
            } else if (!AppUtils.isEmptyText(activity4.allRecordModel.getPdfLink())) {
               String pdfLink = activity4.allRecordModel.getPdfLink();
               Intrinsics.checkNotNullExpressionValue(pdfLink, "getPdfLink(...)");
               activity4.openPdf(pdfLink, activity4.allRecordModel.getPdfEncryptionKey());
            } else {
               // Reached whenever the first link is empty, so the second link is used with its own
               // key; a null second link fails the not-null check and throws.
               String pdfLink2 = activity4.allRecordModel.getPdfLink2();
               Intrinsics.checkNotNullExpressionValue(pdfLink2, "getPdfLink2(...)");
               activity4.openPdf(pdfLink2, activity4.allRecordModel.getPdf2EncryptionKey());
            }
            return;

         default:
            WebViewPlayerActivity activity5 = this.activity;
            int i5 = WebViewPlayerActivity.CLASS_INIT;
            Intrinsics.checkNotNullParameter(activity5, "this$0");
            // Unlike mode 3, this always uses the first link and passes the key only when
            // isPdfEncrypted is exactly "1"; save_flag is passed through as read.
            Intent intent = new Intent(activity5, PdfViewerActivity.class);
            intent.putExtra("url", activity5.allRecordModel.getPdfLink());
            intent.putExtra("title", activity5.allRecordModel.getTitle());
            if ("1".equals(activity5.allRecordModel.getIsPdfEncrypted()))
               intent.putExtra("key", activity5.allRecordModel.getPdfEncryptionKey());
            intent.putExtra("save_flag", activity5.allRecordModel.getSaveFlag());
            activity5.startActivity(intent);
            return;
      }
   }
}
