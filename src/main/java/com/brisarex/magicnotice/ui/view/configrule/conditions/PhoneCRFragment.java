/*
 * Manages the phone contacts for a phone condition: saved entries appear as removable chips, and
 * new ones come from the system contact picker. Adding needs contacts, call-log and phone-state
 * permissions, and the picker is started on the host Activity. A contact URI arriving in an event
 * with code 6001 is read into a name plus joined numbers. onInitData must run before initData, and
 * onResultData stores the adapter's list and the switch state in the model.
 */
package com.brisarex.magicnotice.ui.view.configrule.conditions;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import app.toast.ToastManager;

import com.blankj.utilcode.util.PermissionUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.brisarex.common.base.BaseFragment;
import com.brisarex.common.base.BaseRAdapter;
import com.brisarex.common.model.EventMessage;
import com.brisarex.magicnotice.R;
import com.brisarex.magicnotice.databinding.FragmentCrPhoneBinding;
import com.brisarex.magicnotice.ui.adapter.PhoneSelectAdapter;
import com.brisarex.magicnotice.ui.model.PhoneInfo;
import com.brisarex.magicnotice.ui.model.conditions.PhoneConditionsModel;
import com.brisarex.magicnotice.ui.view.configrule.IConfigRule;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhoneCRFragment extends BaseFragment<FragmentCrPhoneBinding> implements IConfigRule {

    private PhoneSelectAdapter adapter;
    private PhoneConditionsModel phoneConditionsModel;

    /**
     * Reads the first row of the contact cursor, looks up all numbers for its _ID and returns a
     * one-entry list of name and numbers. A null cursor gives an empty list.
     */
    private List<PhoneInfo> getContactPhone(Cursor cursor) {
        List<PhoneInfo> list = new ArrayList<>();
        if (cursor == null) {
            return list;
        }
        cursor.moveToFirst();
        String contactId = cursor.getString(cursor
                .getColumnIndex(ContactsContract.Contacts._ID));
        String name = cursor
                .getString(cursor
                        .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
        // Selecting by CONTACT_ID returns one row per number stored for that contact.
        Cursor phones = getContext().getContentResolver()
                .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                        new String[]{contactId},
                        null);
        String phone = "";
        if (phones.moveToFirst()) {
            while (!phones.isAfterLast()) {
                phones
                        .getInt(phones
                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                String phoneNo = phones
                        .getString(phones
                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // Empty numbers are skipped, and each other number is appended with a trailing
                // semicolon; for example, "123", "" and "456" build "123;456;".
                if (!TextUtils.isEmpty(phoneNo)) {
                    phone = phone + phoneNo + ";";
                }
                phones.moveToNext();
            }
            if (!phones.isClosed()) {
                phones.close();
            }
        }
        // The caller's cursor is closed here as well, so it must not be used after this call.
        if (!cursor.isClosed()) {
            cursor.close();
        }
        // Drops the last semicolon, turning "123;456;" into "123;456". With no numbers, the entry
        // keeps an empty phone string.
        if (!TextUtils.isEmpty(phone)) {
            phone = phone.substring(0, phone.length() - 1);
        }
        list.add(new PhoneInfo(name, phone));
        return list;
    }

    /**
     * startActivityForResult is called on the host Activity, so the pick result is delivered to
     * that Activity, not to this fragment.
     */
    private void gotoSelectContact() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        ((Activity) getContext()).startActivityForResult(intent, 6678);
    }

    private void readContact(Uri u) {
        // Because the query, the parsing and setData all sit inside the try, the adapter is given
        // data only when reading succeeds.
        try {
            Cursor cursor = getContext().getContentResolver().query(u, null, null, null, null);
            List<PhoneInfo> dataList = getContactPhone(cursor);
            adapter.setData(dataList);
        } catch (Exception e) {
            // contact could not be read; keep the current list
        }
    }

    @Override
    protected void initView() {
        binding.tvAddNew.getPaint().setFakeBoldText(true);
        // Chips flow in rows and wrap to the next line when a row is full.
        binding.rvPhone.setLayoutManager(new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP));
        adapter = new PhoneSelectAdapter(getContext());
        binding.rvPhone.setAdapter(adapter);
        // Tapping a chip removes that entry immediately.
        adapter.setOnItemClickListener(new BaseRAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                adapter.removeItem(position);
            }
        });
        binding.tvAddNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three permissions must be held. If they already are, the picker opens at
                // once; otherwise they are requested, and a toast is shown when any is refused.
                if (PermissionUtils.isGranted(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE)) {
                    gotoSelectContact();
                } else {
                    PermissionUtils.permission(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE)
                            .callback(new PermissionUtils.SingleCallback() {
                                @Override
                                public void callback(boolean isAllGranted, @NonNull List<String> granted, @NonNull List<String> deniedForever, @NonNull List<String> denied) {
                                    if (isAllGranted) {
                                        gotoSelectContact();
                                    } else {
                                        ToastManager.getInstance().showLong(getString(R.string.tip_view_appdetials));
                                    }
                                }
                            }).request();
                }
            }
        });
    }

    @Override
    protected void initData() {
        binding.filterConfig.setConfig(
                phoneConditionsModel.isFilterType(),
                R.string.c_filter_tip_phone_y,
                R.string.c_filter_tip_phone_n);
        // Saved entries seed the adapter before any new pick.
        adapter.addItems(phoneConditionsModel.getDataList(), true);
    }

    @Override
    public void onInitData(Object data) {
        if (data instanceof PhoneConditionsModel) {
            phoneConditionsModel = (PhoneConditionsModel) data;
        }
        if (phoneConditionsModel == null) {
            phoneConditionsModel = new PhoneConditionsModel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onReceiveEvent(EventMessage message) {
        // Events with any other code are ignored.
        if (message.getCode() == 6001) {
            Uri dataUri = (Uri) message.getData();
            readContact(dataUri);
        }
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public Object onResultData() {
        phoneConditionsModel.setFilterType(binding.filterConfig.isChecked());
        // The model's list is set from the adapter's current data, so it reflects removals and
        // picked contacts.
        List<PhoneInfo> dataList = adapter.getData();
        phoneConditionsModel.setDataList(dataList);
        return phoneConditionsModel;
    }
}
