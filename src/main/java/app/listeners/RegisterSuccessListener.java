/*
 * Handles successful task results for three callers, picked by kind: 0 fills a RegisterActivity's
 * company lists from a companies query, 1 logs a deleted asset document's ID, and any other kind
 * logs a deleted description's ID.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.pj.assetsinventoryscanner.Activities.RegisterActivity;

import java.util.Iterator;
import java.util.Map;

import app.database.Company;
import kotlin.collections.MapsKt;

public final class RegisterSuccessListener implements OnSuccessListener {
    public final int kind;
    public final Object target;

    public RegisterSuccessListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                RegisterActivity activity = (RegisterActivity) this.target;
                QuerySnapshot companiesQuery = (QuerySnapshot) obj;
                int COMPANIES_INDEX = RegisterActivity.COMPANIES_INDEX;
                // A null snapshot does nothing; an empty one selects an empty company name and
                // skips refreshing the lists.
                if (companiesQuery != null) {
                    if (companiesQuery.size() == 0) {
                        activity.selectCompany("");
                    } else {
                        Iterator<QueryDocumentSnapshot> iterator = companiesQuery.iterator();
                        while (iterator.hasNext()) {
                            QueryDocumentSnapshot companyRetrieved = iterator.next();
                            Map<String, Object> data = companyRetrieved.getData();
                            // MapsKt.getValue throws NoSuchElementException for a document with no
                            // company key, which stops the remaining documents from being added.
                            String company = MapsKt.getValue(data, "company").toString();
                            String id = companyRetrieved.getId();
                            Company companyFinal = new Company(id, company);
                            // Each company is appended to companies, companyNames and
                            // allCompanyNames; nothing removes duplicates, so repeated calls add
                            // the same entries again.
                            activity.companies.add(companyFinal);
                            activity.companyNames.add(company);
                            activity.allCompanyNames.add(company);
                        }
                        // The refresh runs once after all companies are added, not once per
                        // document.
                        activity.refreshCompanies();
                    }
                }
                return;
            case 1:
                // The target is the deleted asset document, used only for its ID in the log.
                QueryDocumentSnapshot asset = (QueryDocumentSnapshot) this.target;
                Log.w("APPLOG", "Deleted all assets -> asset.id=" + asset.getId());
                return;
            default:
                // The target is the ID string of the deleted description.
                String descriptionToDeleteID = (String) this.target;
                Log.d("APPLOG", "Description with ID " + descriptionToDeleteID + " successfully deleted!");
                return;
        }
    }
}
