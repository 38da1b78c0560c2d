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
   /**
    * mode decides both the owner type and the value type. A mismatched owner or value fails its
    * cast in onChanged.
    */
   public final int mode;
   public final Object owner;

   public DispatchingObserver (Object target, int mode) {
      this.mode = mode;
      this.owner = target;
   }

   @Override
   public final void onChanged (Object o) {
      switch (mode) {
         case 0: {
            AdminUserChatActivity adminUserChatActivity = (AdminUserChatActivity) owner;
            DataSnapshot dataSnapshot = (DataSnapshot) o;
            int i = AdminUserChatActivity.CLASS_INIT;
            adminUserChatActivity.getClass();
            ArrayList arrayList = new ArrayList();
            // Only child records whose userFlag equals "0", ignoring case, are kept. All others
            // are dropped from the list.
            Iterator it = dataSnapshot.getChildren().iterator();
            while (it.hasNext()) {
               DataSnapshot dataSnapshot2 = (DataSnapshot) it.next();
               AdminUserChatModel model = (AdminUserChatModel) dataSnapshot2.getValue(AdminUserChatModel.class);
               if (model.getUserFlag() != null && model.getUserFlag().equalsIgnoreCase("0")) {
                  // Messages from the other side are marked as read
                  if (!model.getUserId().equals(adminUserChatActivity.userSession.getUserId())) {
                     // This reads the status before it is set to "1" below. If several messages
                     // were already read, the last one iterated sets lastReadTimestamp.
                     if (model.getReadStatus().equals("1")) {
                        adminUserChatActivity.lastReadTimestamp = (Long) model.getPostedAt();
                     }
                     model.setReadStatus("1");
                     wd.a_2.b("Key - %s", dataSnapshot2.getKey());
                     adminUserChatActivity.chatViewModel.setReadStatus();
                     adminUserChatActivity.chatViewModel.updateReadStatus(dataSnapshot2.getKey());
                  }
                  arrayList.add(model);
               }
            }
            // Broadcast listening starts at most once, guarded by listenCount, and only after a
            // nonzero read timestamp is found.
            if (adminUserChatActivity.lastReadTimestamp != 0) {
               int i2 = adminUserChatActivity.listenCount;
               if (i2 == 0) {
                  adminUserChatActivity.listenCount = i2 + 1;
                  adminUserChatActivity.broadcastListener.listenToBroadcastByTimeStamp(adminUserChatActivity.lastReadTimestamp);
               }
            }
            // An empty result records that the first help message has not been sent.
            if (arrayList.isEmpty()) {
               adminUserChatActivity.preferences.edit().putBoolean("HELP_FIRST_MESSAGE", false).apply();
            }
            if (!AppUtils.isEmptyList(arrayList)) {
               wd.a_2.b("getAdminUserChats : %s", arrayList.toString());
               MessagesListAdapter messagesListAdapter = adminUserChatActivity.chatAdapter;
               ArrayList arrayList2 = messagesListAdapter.d;
               if (arrayList2 != null) {
                  arrayList2.clear();
                  messagesListAdapter.notifyDataSetChanged();
               }
               ArrayList<AUUIChatModel> arrayList3 = new ArrayList<>();
               Iterator it2 = arrayList.iterator();
               while (it2.hasNext()) {
                  AdminUserChatModel model2 = (AdminUserChatModel) it2.next();
                  // Entries whose postedAt text is empty are skipped. A null postedAt throws here.
                  if (!AppUtils.isEmptyText(model2.getPostedAt().toString())) {
                     ChatUser chatUser = new ChatUser(model2.getUserId(), model2.getUserName(), "");
                     arrayList3.add(new AUUIChatModel(model2.getUserId(), model2.getUserName(), model2.getUserComment(), model2.getUserFlag(), (Long) model2.getPostedAt(), chatUser, model2.getUserEmail(), model2.getUserPhone(), model2.getReadStatus(), model2.getImage(), model2.getType(), model2.getUrl()));
                  }
               }
               adminUserChatActivity.chatAdapter.z(arrayList3, true);
               return;
            }
            return;
         }

         case 1: {
            SubCategoryFragment fragment = (SubCategoryFragment) owner;
            CourseSubCategoryResponse courseSubCategoryResponse = (CourseSubCategoryResponse) o;
            int i3 = SubCategoryFragment.CLASS_INIT;
            fragment.getClass();
            // A null response is ignored, leaving the current list unchanged.
            if (courseSubCategoryResponse != null) {
               fragment.showSubCategories(courseSubCategoryResponse);
               return;
            }
            return;
         }

         case 2: {
            CourseTypesFragment typesFragment = (CourseTypesFragment) owner;
            CourseSubCategoryResponse courseSubCategoryResponse2 = (CourseSubCategoryResponse) o;
            int i4 = CourseTypesFragment.CLASS_INIT;
            typesFragment.getClass();
            if (courseSubCategoryResponse2 != null) {
               CourseTypeAdapter adapter = new CourseTypeAdapter(typesFragment.requireContext(), courseSubCategoryResponse2.getTypes(), typesFragment.typeListener, Boolean.TRUE);
               typesFragment.typesList.setAdapter(adapter);
               return;
            }
            return;
         }

         default: {
            QuizFragment quizFragment = (QuizFragment) owner;
            Boolean bool = (Boolean) o;
            int i5 = QuizFragment.CLASS_INIT;
            quizFragment.getClass();
            // Only true triggers the progress update and the saving of responses. A null value
            // throws on unboxing.
            if (bool.booleanValue()) {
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
