/*
 * Reacts to LiveData changes for four different screens, chosen by mode: an admin-user chat list
 * built from a Firebase snapshot, two course sub-category views and a quiz save result. The owner
 * and the value are cast to the types each mode expects, so mode and owner must be paired
 * correctly or the cast throws ClassCastException. Modes 0, 1 and 2 are matched exactly; any other
 * mode is treated as the quiz case.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.tornevo.core.activity.AdminUserChatActivity;
import com.tornevo.core.model.AUUIChatModel;
import com.tornevo.core.model.AdminUserChatModel;
import com.tornevo.core.model.ChatUser;
import com.tornevo.core.model.CourseSubCategoryResponse;
import com.google.firebase.database.DataSnapshot;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import adapters.CourseTypeAdapter;
import fragments.CourseTypesFragment;
import fragments.QuizFragment;
import fragments.SubCategoryFragment;
import app.utils.AppUtils;

// Observer whose action depends on mode and on the owner it was created for.
public final class DispatchingObserver implements Observer {
   public final int mode;
   /**
    * Cast per mode in onChanged: AdminUserChatActivity for 0, SubCategoryFragment for 1,
    * CourseTypesFragment for 2, QuizFragment otherwise.
    */
   public final Object owner;

   public DispatchingObserver (Object target, int mode) {
      this.mode = mode;
      this.owner = target;
   }

   @Override
   public final void onChanged (Object value) {
      switch (mode) {
         case 0: {
            AdminUserChatActivity adminUserChatActivity = (AdminUserChatActivity) owner;
            DataSnapshot dataSnapshot = (DataSnapshot) value;
            int initMarker = AdminUserChatActivity.CLASS_INIT;
            adminUserChatActivity.getClass();
            ArrayList chats = new ArrayList();
            Iterator it = dataSnapshot.getChildren().iterator();
            while (it.hasNext()) {
               DataSnapshot childSnapshot = (DataSnapshot) it.next();
               AdminUserChatModel model = (AdminUserChatModel) childSnapshot.getValue(AdminUserChatModel.class);
               // Only children whose userFlag is "0", ignoring case, are kept; a null flag drops
               // the child.
               if (model.getUserFlag() != null && model.getUserFlag().equalsIgnoreCase("0")) {
                  // Messages from the other side are marked as read
                  if (!model.getUserId().equals(adminUserChatActivity.userSession.getUserId())) {
                     // A message already read before this pass sets lastReadTimestamp; when there
                     // are several, the last one in snapshot order wins.
                     if (model.getReadStatus().equals("1")) {
                        adminUserChatActivity.lastReadTimestamp = (Long) model.getPostedAt();
                     }
                     // Marks it read on the local model, then asks the view model to update the
                     // read status of this child by its key.
                     model.setReadStatus("1");
                     wd.DebugLog.debug("Key - %s", childSnapshot.getKey());
                     adminUserChatActivity.chatViewModel.setReadStatus();
                     adminUserChatActivity.chatViewModel.updateReadStatus(childSnapshot.getKey());
                  }
                  chats.add(model);
               }
            }
            // Broadcast listening starts only once per activity: listenCount moves from 0 to 1 on
            // the first snapshot with a read timestamp, and later snapshots skip this block while
            // it stays above 0.
            if (adminUserChatActivity.lastReadTimestamp != 0) {
               int listenCount = adminUserChatActivity.listenCount;
               if (listenCount == 0) {
                  adminUserChatActivity.listenCount = listenCount + 1;
                  adminUserChatActivity.broadcastListener.listenToBroadcastByTimeStamp(adminUserChatActivity.lastReadTimestamp);
               }
            }
            // This also runs when every child was dropped by the flag check, not only when the
            // snapshot had no children.
            if (chats.isEmpty()) {
               adminUserChatActivity.preferences.edit().putBoolean("HELP_FIRST_MESSAGE", false).apply();
            }
            if (!AppUtils.isEmptyList(chats)) {
               wd.DebugLog.debug("getAdminUserChats : %s", chats.toString());
               MessagesListAdapter messagesListAdapter = adminUserChatActivity.chatAdapter;
               ArrayList shownMessages = messagesListAdapter.d;
               if (shownMessages != null) {
                  shownMessages.clear();
                  messagesListAdapter.notifyDataSetChanged();
               }
               // Each kept chat is rebuilt as an AUUIChatModel with a ChatUser whose third
               // argument is empty; postedAt must be a Long or the cast throws ClassCastException,
               // and chats whose postedAt text is empty are left out.
               ArrayList<AUUIChatModel> chatMessages = new ArrayList<>();
               Iterator chatIterator = chats.iterator();
               while (chatIterator.hasNext()) {
                  AdminUserChatModel chat = (AdminUserChatModel) chatIterator.next();
                  if (!AppUtils.isEmptyText(chat.getPostedAt().toString())) {
                     ChatUser chatUser = new ChatUser(chat.getUserId(), chat.getUserName(), "");
                     chatMessages.add(new AUUIChatModel(chat.getUserId(), chat.getUserName(), chat.getUserComment(), chat.getUserFlag(), (Long) chat.getPostedAt(), chatUser, chat.getUserEmail(), chat.getUserPhone(), chat.getReadStatus(), chat.getImage(), chat.getType(), chat.getUrl()));
                  }
               }
               adminUserChatActivity.chatAdapter.z(chatMessages, true);
               return;
            }
            return;
         }

         case 1: {
            SubCategoryFragment fragment = (SubCategoryFragment) owner;
            CourseSubCategoryResponse courseSubCategoryResponse = (CourseSubCategoryResponse) value;
            int initMarker = SubCategoryFragment.CLASS_INIT;
            fragment.getClass();
            // A null response is ignored and the current view is left as it is.
            if (courseSubCategoryResponse != null) {
               fragment.showSubCategories(courseSubCategoryResponse);
               return;
            }
            return;
         }

         case 2: {
            CourseTypesFragment typesFragment = (CourseTypesFragment) owner;
            CourseSubCategoryResponse courseSubCategoryResponse2 = (CourseSubCategoryResponse) value;
            int initMarker = CourseTypesFragment.CLASS_INIT;
            typesFragment.getClass();
            if (courseSubCategoryResponse2 != null) {
               // A new adapter is built for each non-null response and replaces the list's
               // previous one.
               CourseTypeAdapter adapter = new CourseTypeAdapter(typesFragment.requireContext(), courseSubCategoryResponse2.getTypes(), typesFragment.typeListener, Boolean.TRUE);
               typesFragment.typesList.setAdapter(adapter);
               return;
            }
            return;
         }

         default: {
            QuizFragment quizFragment = (QuizFragment) owner;
            Boolean saved = (Boolean) value;
            int initMarker = QuizFragment.CLASS_INIT;
            quizFragment.getClass();
            // False leaves the screen unchanged; a null value throws NullPointerException when
            // unboxed.
            if (saved.booleanValue()) {
               // Filling the bar to the question count shows the quiz as complete before the
               // response JSON is sent with the quiz id, the fragment being passed as the last
               // argument.
               quizFragment.binding.progressBar.setProgress(quizFragment.questions.size());
               quizFragment.binding.submitButton.setEnabled(true);
               quizFragment.binding.submitButton.setEnabled(true);
               quizFragment.quizViewModel.saveResponseByApi(quizFragment.requireActivity(), quizFragment.quizId, quizFragment.responseModel.getResponseJson(), quizFragment);
               return;
            }
            return;
         }
      }
   }
}
