package questions;

import android.content.Context;

import com.renvinia.renvinia.GeneralQuestions.Model.GeneralQuestionModel;

import java.util.List;

import app.adapters.PdfLinkAdapter;
import app.common.AppData;

/**
 * Lists the general questions; a tap keeps the item in AppData.generalQuestion and opens its PDF in FourthPage.
 */
public class GeneralQuestionAdapter extends PdfLinkAdapter<GeneralQuestionModel> {
    public GeneralQuestionAdapter(Context context, List<GeneralQuestionModel> items) {
        super(context, items);
    }

    @Override
    protected String name(GeneralQuestionModel item) {
        return item.Items;
    }

    @Override
    protected String pdfLink(GeneralQuestionModel item) {
        return item.getPdf_url();
    }

    @Override
    protected void onOpen(GeneralQuestionModel item) {
        AppData.generalQuestion = item;
    }
}
