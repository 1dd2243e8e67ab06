<!DOCTYPE html>
<html><head><meta charset="utf-8"><title>优惠券使用说明</title></head>
<body><h3>优惠券使用说明</h3><p>Coupon help page of the backend stand-in.</p></body></html>
