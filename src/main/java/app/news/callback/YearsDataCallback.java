/*
 * Renders the years fragment from a ConselYears response: a picture, four headed sections built
 * from string lists, and a titled block from the nested mima object. onSuccess and onFailure both
 * stop the pull-to-refresh spinner first. Each list is joined into one string with one item per
 * line, run through Html.fromHtml and written after a full-width colon prefix. A null or empty
 * list, a null data or a null mima skips its part, and that part keeps its earlier text.
 */
package app.news.callback;

import android.text.Html;

import app.net.callback.NetworkRequest;

import com.bumptech.glide.Glide;

import com.jallalix.me.R;
import com.jallalix.me.model.news.ConselYears;
import com.jallalix.me.module.news.fragment.YearsFragment;

import java.util.List;

public class YearsDataCallback extends NetworkRequest<ConselYears>
{
	public final YearsFragment yearsFragment;

	public YearsDataCallback(YearsFragment yearsFragment, ConselYears entity)
	{
		super(entity);
		this.yearsFragment = yearsFragment;
	}

	@Override
	public void onResult(String json, String url)
	{

	}

	@Override
	public void onFailure(okhttp3.Call request, okhttp3.Response response, Exception exception)
	{
		// A failure only ends the spinner.
		yearsFragment.ptr_index_scroll.setRefreshing(false);
	}

	@Override
	public void onSuccess(ConselYears mentity)
	{
		yearsFragment.ptr_index_scroll.setRefreshing(false);
		if (mentity != null)
		{
			ConselYears.data data = mentity.getData();
			if (data != null)
			{
				String pic = data.getPic();
				if (pic != null)
				{
					Glide.with(yearsFragment.context).load(pic).into(yearsFragment.showpic);
				}
				List<String> love = data.getLove();
				if (love != null && love.size() > 0)
				{
					// Every item, the last one included, is followed by a newline, so ["x", "y"]
					// becomes "x\ny\n".
					StringBuffer buffer = new StringBuffer();
					for (int i = 0; i < love.size(); i++)
					{
						buffer.append(love.get(i));
						buffer.append("\n");
					}
					yearsFragment.loves.setText(yearsFragment.context.getResources().getString(R.string.loves));
					// Concatenating with the prefix turns the Html.fromHtml result into a plain
					// String through toString before it reaches the view.
					yearsFragment.loves_info.setText(" ："+Html.fromHtml(buffer.toString()));
				}
				List<String> health = data.getHealth();
				if (health != null && health.size() > 0)
				{
					// Here the header is set before the body is built; the order does not change
					// the result.
					yearsFragment.heal.setText(yearsFragment.context.getResources().getString(R.string.heals));
					StringBuffer buffer = new StringBuffer();
					for (int i = 0; i < health.size(); i++)
					{
						buffer.append(health.get(i));
						buffer.append("\n");
					}
					yearsFragment.heal_info.setText(" ："+Html.fromHtml(buffer.toString()));
				}

				List<String> finance = data.getFinance();
				if (finance != null && finance.size() > 0)
				{
					yearsFragment.money_head.setText(yearsFragment.context.getResources().getString(R.string.moneyrs));
					StringBuffer buffer = new StringBuffer();
					for (int i = 0; i < finance.size(); i++)
					{
						buffer.append(finance.get(i));
						buffer.append("\n");
					}
					yearsFragment.money_info.setText(" ："+Html.fromHtml(buffer.toString()));
				}
				List<String> career = data.getCareer();
				if (career != null && career.size() > 0)
				{
					yearsFragment.career.setText(yearsFragment.context.getResources().getString(R.string.careers));
					StringBuffer buffer = new StringBuffer();
					for (int i = 0; i < career.size(); i++)
					{
						buffer.append(career.get(i));
						buffer.append("\n");
					}
					yearsFragment.career_info.setText(" ："+Html.fromHtml(buffer.toString()));
				}
				// The mima block is optional: info fills the title, and text fills the explanation
				// row under a resource header.
				ConselYears.data.mima mima = data.getMima();
				if (mima != null)
				{
					String title = mima.getInfo();
					if (title != null)
					{
						// The title is set as-is, with no header or colon.
						yearsFragment.title.setText(title);
					}
					List<String> text = mima.getText();
					if (text != null && text.size() > 0)
					{

						StringBuffer buffer = new StringBuffer();
						for (int i = 0; i < text.size(); i++)
						{
							buffer.append(text.get(i));
							buffer.append("\n");
						}
						yearsFragment.shuom.setText(yearsFragment.context.getResources().getString(R.string.shuoms));
						yearsFragment.infos.setText(" ："+Html.fromHtml(buffer.toString()));
					}
				}

			}
		}

	}

}
