package com.zenvevio.lancher.modules.questionnaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenvevio.data.Condition;
import com.zenvevio.lancher.R;
import com.zenvevio.lancher.Screens;
import com.zenvevio.lancher.SignedIn;
import com.zenvevio.lancher.nethttp.api.QuestionnaireApi;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.observers.TestObserver;
import java.util.Arrays;
import java.util.List;
import standin.StandInServer;

/**
 * The questionnaire after a lesson (other version). Nothing in the program starts it, so the test
 * starts it directly. Its job: the lesson's questions one after another; an answer with follow-up
 * answers opens them; the last answer sends the questionnaire and the thanks close the page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuestionnaireTest {

  @BeforeClass
  public static void server() throws Exception {
    // The server is started before any test so the activity's first request for the lesson's
    // questions has an answer.
    StandInServer.shared();
  }

  private static RecyclerView list(QuestionnaireActivity activity) {
    // A RecyclerView only creates view holders for rows it has laid out, so the list is measured
    // and laid out at 720 by 20000 pixels. That height leaves room for every row of a short list,
    // and findViewHolderForAdapterPosition then finds them.
    RecyclerView list = activity.findViewById(com.cyvozo.core.R.id.recyclerView);
    list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 720, 20000);
    return list;
  }

  private static View row(QuestionnaireActivity activity, int position) {
    // The holder lookup returns null for a row that is not laid out, so callers wait until the
    // adapter holds that position first.
    return list(activity).findViewHolderForAdapterPosition(position).itemView;
  }

  /** Taps an answer of the question at the position, once it shows. */
  private static void answer(QuestionnaireActivity activity, int position, int answer) {
    // Questions are added one at a time, so for position 2 this waits until the list holds at
    // least three rows.
    Screens.waitFor(() -> list(activity).getAdapter().getItemCount() > position);
    RecyclerView answers = row(activity, position).findViewById(R.id.rv_answer);
    // The nested answer list is laid out the same way, 2000 pixels high, so the answer's holder
    // exists.
    answers.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    answers.layout(0, 0, 720, 2000);
    answers.findViewHolderForAdapterPosition(answer).itemView.performClick();
    // Idling runs the work the click posted, such as adding the next question, before the caller
    // looks again.
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void answersEachQuestionThenSendsAndThanks() {
    SignedIn.logIn("13300133000");
    QuestionnaireActivity activity = Screens.start(new Intent(RuntimeEnvironment.getApplication(), QuestionnaireActivity.class)
        .putExtra("lessonId", 12001));
    // The indicator of the first row reads the question's place out of the three questions.
    answer(activity, 0, 0);
    assertEquals("1/3", ((TextView) row(activity, 0).findViewById(R.id.tv_indicator)).getText().toString());

    // "Something was wrong" opens its follow-up answers; two are picked.
    answer(activity, 1, 1);
    // The row is fetched again after the answer, so it reflects the opened follow-up part.
    View second = row(activity, 1);
    assertEquals("2/3", ((TextView) second.findViewById(R.id.tv_indicator)).getText().toString());
    assertEquals(View.VISIBLE, second.findViewById(R.id.sub_question).getVisibility());
    TagFlowLayout tags = second.findViewById(R.id.tfl);
    assertEquals(3, tags.getChildCount());
    // Tags 0 and 2 are picked out of the three, leaving the middle one unpicked.
    tags.getChildAt(0).performClick();
    tags.getChildAt(2).performClick();
    Screens.shoot(activity, "questionnaire");
    // Confirming the follow-ups lets the third question appear.
    second.findViewById(R.id.tv_ok).performClick();
    answer(activity, 2, 0);

    // Sent: the thanks follow the questions; the server has the lesson's answers.
    Screens.waitFor(() -> list(activity).getAdapter().getItemCount() == 4);
    View thanks = row(activity, 3);
    assertEquals("感谢您的反馈", ((TextView) thanks.findViewById(R.id.tv1)).getText().toString());
    // The lesson id is the second argument; the server already holds this lesson's answers, so
    // this direct submission comes back as an error.
    TestObserver<?> again = QuestionnaireApi.INSTANCE.submit(3, 12001, 3, 3).test();
    // The wait accepts either outcome; an unexpected success leaves errors() empty, and get(0)
    // then fails the test.
    Screens.waitFor(() -> again.errorCount() > 0 || again.valueCount() > 0);
    assertEquals("已经提交过了", again.errors().get(0).getMessage());

    thanks.findViewById(R.id.tv_ok).performClick();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void aLastQuestionWithFollowUpAnswersSendsOnOk() throws Exception {
    SignedIn.logIn("13600136010");
    QuestionnaireActivity activity = Screens.start(new Intent(RuntimeEnvironment.getApplication(), QuestionnaireActivity.class)
        .putExtra("lessonId", 11017));
    // Waiting for the first row ensures QuestionnaireState has loaded the questions before they
    // are read.
    Screens.waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
    // The same questions with the one that has follow-up answers last.
    List<Condition> questions = QuestionnaireState.INSTANCE.questions();
    // Restarts with the order [q0, q2, q1], so the question that opened follow-ups in the first
    // test is last.
    QuestionnaireState.INSTANCE.start(Arrays.asList(questions.get(0), questions.get(2), questions.get(1)));
    answer(activity, 0, 0);
    answer(activity, 1, 0);
    // Answer 1 on the last row opens its follow-up tags, as it did in the first test.
    answer(activity, 2, 1);
    ((TagFlowLayout) row(activity, 2).findViewById(R.id.tfl)).getChildAt(0).performClick();
    // With no question left, OK on the last row sends the questionnaire.
    row(activity, 2).findViewById(R.id.tv_ok).performClick();

    Screens.waitFor(() -> list(activity).getAdapter().getItemCount() == 4);
    // The stored networkSituation list has one entry, the single tag picked above.
    assertEquals(1, ((List<?>) StandInServer.shared().store().questionnaire(11017).get("networkSituation")).size());
  }
}
