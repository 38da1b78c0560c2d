/*
 * Handles the buttons of the web-view player screen for one recorded item, chosen by the
 * constructor's integer. Type 0 opens the PDF viewer, 1 marks the item complete, 2 starts a PDF
 * download after a storage-permission check, 3 posts a comment, and any other value opens a PDF,
 * asking which one when two links exist. Every branch reads activity fields and throws
 * UninitializedPropertyAccessException, naming the field, when one is still null, so the activity
 * must set them up before these buttons are used. A posted comment is sent to Firebase and also
 * inserted at the head of the local list that the comments adapter shows.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.WebViewPlayerActivityNew;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.RecordedCommentModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.google.firebase.database.ServerValue;
import com.rv.manushi.study.R;

import java.util.ArrayList;
import java.util.Arrays;

import app.utils.AppUtils;
import app.adapter.RecordedCommentAdapter;
import app.binding.WebViewPlayerBinding;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewPlayerClickListener4 implements View.OnClickListener {

    /**
     * Values 0 to 3 pick the named cases; any other value takes the PDF-opening default.
     */
    public final int clickType;

    public final WebViewPlayerActivityNew webViewPlayerActivityNew;

    public WebViewPlayerClickListener4(WebViewPlayerActivityNew webViewPlayerActivityNew, int clickType) {
        this.clickType = clickType;
        this.webViewPlayerActivityNew = webViewPlayerActivityNew;
    }

    @Override
    public final void onClick(View view) {

        switch (this.clickType) {
            case 0:
                WebViewPlayerActivityNew webViewPlayerActivityNew = this.webViewPlayerActivityNew;
                // Throws if the listener was built with a null activity.
                Intrinsics.checkNotNullParameter(webViewPlayerActivityNew, "this$0");
                Intent intent = new Intent(webViewPlayerActivityNew, PdfViewerActivity.class);
                // Each later read of allRecordModel repeats this null check, and a null at any
                // point throws an exception naming the field instead of a plain
                // NullPointerException.
                AllRecordModel allRecordModel = webViewPlayerActivityNew.allRecordModel;
                if (allRecordModel != null) {
                    intent.putExtra("url", allRecordModel.getPdfLink());
                    AllRecordModel allRecordModel2 = webViewPlayerActivityNew.allRecordModel;
                    if (allRecordModel2 != null) {
                        intent.putExtra("title", allRecordModel2.getTitle());
                        AllRecordModel allRecordModel3 = webViewPlayerActivityNew.allRecordModel;
                        if (allRecordModel3 != null) {
                            // The decryption key is added only when the encrypted flag is exactly
                            // "1"; any other value starts the viewer without a "key" extra.
                            if (Intrinsics.areEqual("1", allRecordModel3.getIsPdfEncrypted())) {
                                AllRecordModel allRecordModel4 = webViewPlayerActivityNew.allRecordModel;
                                if (allRecordModel4 != null) {
                                    intent.putExtra("key", allRecordModel4.getPdfEncryptionKey());
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                                    throw null;
                                }
                            }
                            AllRecordModel allRecordModel5 = webViewPlayerActivityNew.allRecordModel;
                            if (allRecordModel5 != null) {
                                // The save flag is passed to the viewer as it stands, and the
                                // viewer starts only after every extra has been set.
                                intent.putExtra("save_flag", allRecordModel5.getSaveFlag());
                                webViewPlayerActivityNew.startActivity(intent);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                                throw null;
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                throw null;

            case 1:
                WebViewPlayerActivityNew webViewPlayerActivityNew2 = this.webViewPlayerActivityNew;
                Intrinsics.checkNotNullParameter(webViewPlayerActivityNew2, "this$0");
                AllRecordModel allRecordModel6 = webViewPlayerActivityNew2.allRecordModel;
                if (allRecordModel6 != null) {
                    // Completion is recorded first; the button is then hidden and the toast is
                    // shown.
                    AppUtils.markAsCompleted(allRecordModel6, webViewPlayerActivityNew2, webViewPlayerActivityNew2.completionListener);
                    WebViewPlayerBinding webViewPlayerBinding = webViewPlayerActivityNew2.binding;
                    if (webViewPlayerBinding != null) {
                        // GONE, so the button also stops taking layout space.
                        webViewPlayerBinding.markCompleteButton.setVisibility(View.GONE);
                        Toast.makeText(webViewPlayerActivityNew2, "Mark as Completed Done", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                throw null;

            case 2:
                WebViewPlayerActivityNew webViewPlayerActivityNew3 = this.webViewPlayerActivityNew;
                Intrinsics.checkNotNullParameter(webViewPlayerActivityNew3, "this$0");
                // The option is recorded before any branch runs, including the one that only
                // requests permission.
                webViewPlayerActivityNew3.selectedOption = "2";
                // From API 33 onward, the download starts without checking READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= 33) {
                    webViewPlayerActivityNew3.startPdfDownload();
                    return;
                } else if (ContextCompat.checkSelfPermission(webViewPlayerActivityNew3, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    webViewPlayerActivityNew3.startPdfDownload();
                    return;
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(webViewPlayerActivityNew3, "android.permission.READ_EXTERNAL_STORAGE")) {
                    Toast.makeText(webViewPlayerActivityNew3, webViewPlayerActivityNew3.getResources().getString(R.string.storage_permission), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // storagePermissionCode identifies this request when the activity receives the
                    // permission result.
                    ActivityCompat.requestPermissions(webViewPlayerActivityNew3, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, webViewPlayerActivityNew3.storagePermissionCode);
                    return;
                }

            case 3:
                WebViewPlayerActivityNew webViewPlayerActivityNew4 = this.webViewPlayerActivityNew;
                Intrinsics.checkNotNullParameter(webViewPlayerActivityNew4, "this$0");
                WebViewPlayerBinding webViewPlayerBinding2 = webViewPlayerActivityNew4.binding;
                if (webViewPlayerBinding2 != null) {
                    String comment = webViewPlayerBinding2.commentInput.getText().toString();
                    VideoRecordViewModel videoRecordViewModel = webViewPlayerActivityNew4.videoRecordViewModel;
                    if (videoRecordViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("videoRecordViewModel");
                        throw null;
                    } else if (videoRecordViewModel.isUserBlocked()) {
                        Toast.makeText(webViewPlayerActivityNew4, webViewPlayerActivityNew4.getResources().getString(R.string.comment_disabled), Toast.LENGTH_SHORT).show();
                        return;
                    } else if (comment.length() > 0) {
                        if (webViewPlayerActivityNew4.canComment) {
                            // The flag is cleared at once, and a runnable with type 1 is posted to
                            // run commentDelay milliseconds later; until canComment is true again,
                            // taps get the wait message.
                            webViewPlayerActivityNew4.canComment = false;
                            new Handler().postDelayed(new WebViewPlayerRunnable(webViewPlayerActivityNew4, 1), webViewPlayerActivityNew4.commentDelay);
                            // ServerValue.TIMESTAMP is a Firebase placeholder that the server
                            // replaces with its own time on write.
                            RecordedCommentModel recordedCommentModel = new RecordedCommentModel(webViewPlayerActivityNew4.sessionManager.getUserId(), webViewPlayerActivityNew4.sessionManager.getUserName(), comment, ServerValue.TIMESTAMP, new ArrayList());
                            FirebaseViewModel firebaseViewModel = webViewPlayerActivityNew4.firebaseViewModel;
                            if (firebaseViewModel != null) {
                                String firebaseNode = webViewPlayerActivityNew4.firebaseNode;
                                if (firebaseNode != null) {
                                    firebaseViewModel.sendRecordedComment(recordedCommentModel, firebaseNode);
                                    // The local copy gets device time only after it is sent, so
                                    // the list entry shows a real number instead of the
                                    // placeholder.
                                    recordedCommentModel.setPostedAt(System.currentTimeMillis());
                                    // The comment is wrapped in a one-entry map keyed by the empty
                                    // string and inserted at index 0, so the newest comment is
                                    // first.
                                    ArrayMap arrayMap = new ArrayMap();
                                    arrayMap.put("", recordedCommentModel);
                                    ArrayList arrayList = webViewPlayerActivityNew4.localChat;
                                    if (arrayList != null) {
                                        arrayList.add(0, arrayMap);
                                        RecordedCommentAdapter recordedCommentAdapter = webViewPlayerActivityNew4.commentsAdapter;
                                        if (recordedCommentAdapter != null) {
                                            ArrayList arrayList2 = webViewPlayerActivityNew4.localChat;
                                            if (arrayList2 != null) {
                                                recordedCommentAdapter.updateComments(arrayList2);
                                                WebViewPlayerBinding webViewPlayerBinding3 = webViewPlayerActivityNew4.binding;
                                                if (webViewPlayerBinding3 != null) {
                                                    // The input is cleared only after the send and the
                                                    // list update have both gone through.
                                                    webViewPlayerBinding3.commentInput.setText("");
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
                        String waitMessage = webViewPlayerActivityNew4.getResources().getString(R.string.wait_30secs);
                        Intrinsics.checkNotNullExpressionValue(waitMessage, "getString(...)");
                        // The delay is shown in whole seconds by integer division; for example, a
                        // commentDelay of 30000 gives 30, and 29999 gives 29.
                        String format = String.format(waitMessage, Arrays.copyOf(new Object[]{Integer.valueOf(webViewPlayerActivityNew4.commentDelay / 1000)}, 1));
                        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                        Toast.makeText(webViewPlayerActivityNew4, format, Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // Reached when the comment is empty and the user is not blocked.
                        Toast.makeText(webViewPlayerActivityNew4, webViewPlayerActivityNew4.getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

            default:
                WebViewPlayerActivityNew webViewPlayerActivityNew5 = this.webViewPlayerActivityNew;
                Intrinsics.checkNotNullParameter(webViewPlayerActivityNew5, "this$0");
                AllRecordModel allRecordModel7 = webViewPlayerActivityNew5.allRecordModel;
                if (allRecordModel7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                    throw null;
                }
                // The choice dialog appears only when both links are non-empty; every other
                // combination falls through to the single-link path below.
                if (!AppUtils.isEmpty(allRecordModel7.getPdfLink())) {
                    AllRecordModel allRecordModel12 = webViewPlayerActivityNew5.allRecordModel;
                    if (allRecordModel12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                        throw null;
                    }
                    // Both PDFs are available: let the user pick one
                    if (!AppUtils.isEmpty(allRecordModel12.getPdfLink2())) {
                        AllRecordModel allRecordModel13 = webViewPlayerActivityNew5.allRecordModel;
                        if (allRecordModel13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                            throw null;
                        }
                        Dialog dialog = new Dialog(webViewPlayerActivityNew5);
                        dialog.setContentView(R.layout.open_pdf_options);
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setBackgroundDrawableResource(android.R.color.transparent);
                        }
                        View firstPdfView = dialog.findViewById(R.id.pdf1_btn);
                        Intrinsics.checkNotNullExpressionValue(firstPdfView, "findViewById(...)");
                        Button firstPdfButton = (Button) firstPdfView;
                        View secondPdfView = dialog.findViewById(R.id.pdf2_btn);
                        Intrinsics.checkNotNullExpressionValue(secondPdfView, "findViewById(...)");
                        Button secondPdfButton = (Button) secondPdfView;
                        View closeView = dialog.findViewById(R.id.close);
                        Intrinsics.checkNotNullExpressionValue(closeView, "findViewById(...)");
                        ImageView closeButton = (ImageView) closeView;
                        // Each PDF button receives the close button and the record; the close
                        // icon's own listener dismisses the dialog.
                        firstPdfButton.setOnClickListener(new PdfButtonClickListener(closeButton, webViewPlayerActivityNew5, allRecordModel13, 13));
                        secondPdfButton.setOnClickListener(new SecondPdfButtonClickListener(closeButton, webViewPlayerActivityNew5, allRecordModel13, 16));
                        closeButton.setOnClickListener(new DialogDismissListener(dialog, 6));
                        dialog.show();
                        return;
                    }
                }
                AllRecordModel allRecordModel14 = webViewPlayerActivityNew5.allRecordModel;
                if (allRecordModel14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                    throw null;
                }
                // An empty first link opens the second link with its key, even if that link is
                // empty too. For example, an empty first link and "b.pdf" as the second opens
                // "b.pdf", while "a.pdf" as the first opens "a.pdf" with the first key.
                if (AppUtils.isEmpty(allRecordModel14.getPdfLink())) {
                    AllRecordModel allRecordModel8 = webViewPlayerActivityNew5.allRecordModel;
                    if (allRecordModel8 != null) {
                        String pdfLink2 = allRecordModel8.getPdfLink2();
                        // A null link or key from the getter makes this check throw before openPdf
                        // runs.
                        Intrinsics.checkNotNullExpressionValue(pdfLink2, "getPdfLink2(...)");
                        AllRecordModel allRecordModel9 = webViewPlayerActivityNew5.allRecordModel;
                        if (allRecordModel9 != null) {
                            String pdf2EncryptionKey = allRecordModel9.getPdf2EncryptionKey();
                            Intrinsics.checkNotNullExpressionValue(pdf2EncryptionKey, "getPdf2EncryptionKey(...)");
                            webViewPlayerActivityNew5.openPdf(pdfLink2, pdf2EncryptionKey);
                            return;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                    throw null;
                } else {
                    AllRecordModel allRecordModel10 = webViewPlayerActivityNew5.allRecordModel;
                    if (allRecordModel10 != null) {
                        String pdfLink = allRecordModel10.getPdfLink();
                        Intrinsics.checkNotNullExpressionValue(pdfLink, "getPdfLink(...)");
                        AllRecordModel allRecordModel11 = webViewPlayerActivityNew5.allRecordModel;
                        if (allRecordModel11 != null) {
                            String pdfEncryptionKey = allRecordModel11.getPdfEncryptionKey();
                            Intrinsics.checkNotNullExpressionValue(pdfEncryptionKey, "getPdfEncryptionKey(...)");
                            webViewPlayerActivityNew5.openPdf(pdfLink, pdfEncryptionKey);
                            return;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("allRecordModel");
                    throw null;
                }
        }
    }
}
