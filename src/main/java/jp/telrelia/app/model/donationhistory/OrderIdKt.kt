package jp.telrelia.app.model.donationhistory
